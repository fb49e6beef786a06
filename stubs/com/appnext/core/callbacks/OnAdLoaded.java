// Stand-in for the Appnext callback OnAdLoaded.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String bannerID);
}

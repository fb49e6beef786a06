// Stand-in for Appnext's interstitial settings.
package com.appnext.ads.interstitial;

public class InterstitialConfig {
    public String orientation;
}

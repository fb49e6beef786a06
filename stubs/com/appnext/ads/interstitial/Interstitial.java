// Stand-in for Appnext's interstitial ad (see com.appnext.core.Ad).
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;

public class Interstitial extends Ad {
    public Interstitial(Context context, String placementID, InterstitialConfig config) {
        super(context, placementID);
    }
}

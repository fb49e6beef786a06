// Stand-in for AdMob's interstitial ad: a load answers on the main thread, loaded or failed (see
// AdRequest.loadError); show plays the ad, which the user then closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored; real loadAd throws when no unit ID was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        final int error = AdRequest.loadError;
        handler.post(() -> {
            loaded = error < 0;
            if (loaded)
                listener.onAdLoaded();
            else
                listener.onAdFailedToLoad(error);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        handler.post(() -> listener.onAdClosed());
    }
}

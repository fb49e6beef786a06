// Stand-in for what Appnext's full-screen ads share. No ad server is reached: a load answers on the
// main thread, adLoaded, or adError with the message that the caller set in loadError; showAd
// plays opened, the ad itself and closed.
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public abstract class Ad {
    /** Set by the caller: the error every load fails with; null lets loads succeed. */
    public static String loadError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementID;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private boolean loaded;

    protected Ad(Context context, String placementID) {
        this.placementID = placementID;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    /**
     * Callback ignored, so no click is ever reported, unlike Appnext, which calls it on a click.
     */
    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void loadAd() {
        final String error = loadError;
        handler.post(() -> {
            loaded = error == null;
            if (loaded)
                onAdLoaded.adLoaded(placementID);
            else
                onAdError.adError(error);
        });
    }

    public void showAd() {
        if (!loaded)
            return;
        loaded = false;
        handler.post(() -> {
            onAdOpened.adOpened();
            played();
            onAdClosed.onAdClosed();
        });
    }

    /** Runs once the ad has played to its end. */
    protected void played() {
    }
}

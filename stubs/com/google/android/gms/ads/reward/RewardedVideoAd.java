// Stand-in for AdMob's rewarded video ad. A load answers on the main thread, loaded or failed (see
// AdRequest.loadError); show plays opened, started, completed, rewarded with the type and amount
// that the caller set, and closed. While paused, the answers wait for resume.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class RewardedVideoAd {
    /** Set by the caller: the reward that a played video gives. */
    public static String rewardType;
    public static int rewardAmount;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> held = new ArrayList<>();
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean paused;

    public void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener) {
        listener = rewardedVideoAdListener;
    }

    /**
     * The ad unit and request are ignored here; the outcome comes only from AdRequest.loadError,
     * where AdMob asks its servers.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        final int error = AdRequest.loadError;
        post(() -> {
            loaded = error < 0;
            if (loaded)
                listener.onRewardedVideoAdLoaded();
            else
                listener.onRewardedVideoAdFailedToLoad(error);
        });
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        final RewardItem reward = new RewardItem(rewardType, rewardAmount);
        post(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(reward);
            listener.onRewardedVideoAdClosed();
        });
    }

    public void pause(Context context) {
        paused = true;
    }

    public void resume(Context context) {
        paused = false;
        for (Runnable answer : held)
            handler.post(answer);
        held.clear();
    }

    private void post(Runnable answer) {
        handler.post(() -> {
            if (paused)
                held.add(answer);
            else
                answer.run();
        });
    }
}

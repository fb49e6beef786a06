/*
 * Loads and shows Appnext rewarded videos and interstitials, either directly or as the fallback
 * when AdmobPlugin fails. init must run first: it builds the progress dialog and then, only if
 * Helper returns a non-empty placement id, initializes Appnext and creates both ad objects in
 * landscape with their callbacks. The loadAndShow methods only start a load on the UI thread, and
 * the adLoaded callbacks display the ad, so every successful load ends in a display. A finished
 * rewarded video adds a fixed 1000 to "pb_credits".
 */
package org.cocos2dx.cpp;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedConfig;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppnextPlugin {
    /**
     * Shared static state; m_rewarded and m_interstitial stay null when there is no placement id,
     * and the null checks in the load methods rely on that.
     */
    private static Cocos2dxActivity m_activity;
    private static RewardedVideo m_rewarded;
    private static Interstitial m_interstitial;
    private static ProgressDialog m_progress;

    public static void init(Cocos2dxActivity main) {
        m_activity = main;
        m_progress = new ProgressDialog(m_activity);
        m_progress.setIndeterminate(true);
        m_progress.setCancelable(false);
        m_progress.setMessage("Loading. Please wait...");

        String placement_id = Helper.getAppnextID(m_activity.getApplicationContext().getPackageName());
        // An empty id skips all setup: the SDK is not initialized and both ads stay null, so later
        // load calls do nothing.
        if (placement_id.isEmpty())
            return;

        Appnext.init(m_activity.getApplicationContext());

        RewardedConfig rewardedConfig = new RewardedConfig();
        rewardedConfig.orientation = "landscape";
        InterstitialConfig interstitialConfig = new InterstitialConfig();
        interstitialConfig.orientation = "landscape";

        m_rewarded = new RewardedVideo(m_activity, placement_id, rewardedConfig);
        m_interstitial = new Interstitial(m_activity, placement_id, interstitialConfig);

        m_rewarded.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerID) {
                Log.d("PBG", "APPNEXT adLoaded");
                // Hides the dialog opened in loadAndShowRewarded before the ad covers the screen.
                m_progress.hide();
                m_rewarded.showAd();
            }
        });

        m_rewarded.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                Log.d("PBG", "APPNEXT adOpened");
            }
        });

        m_rewarded.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                Log.d("PBG", "APPNEXT adClicked");
            }
        });

        m_rewarded.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Log.d("PBG", "APPNEXT onAdClosed");
            }
        });

        m_rewarded.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                Log.d("PBG", "APPNEXT adError: " + error);
                m_progress.hide();
                // The dialog must be hidden on error because it is not cancelable and would
                // otherwise block the app.
                Toast.makeText(m_activity, "Check internet connection and try again", Toast.LENGTH_SHORT).show();
            }
        });

        m_rewarded.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                Log.d("PBG", "APPNEXT videoEnded");
                // Credits a fixed amount per completed video, unlike the AdMob path, which uses
                // the reward's amount; e.g. 0 stored becomes 1000.
                int credits = Utils.getInt("pb_credits", 0);
                credits += 1000;
                Utils.setInt("pb_credits", credits);
            }
        });

        m_interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerID) {
                Log.d("PBG", "APPNEXT adLoaded");
                // Interstitials use no progress dialog, so a successful load only needs showAd.
                m_interstitial.showAd();
            }
        });

        m_interstitial.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                Log.d("PBG", "APPNEXT adOpened");
            }
        });

        m_interstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                Log.d("PBG", "APPNEXT adClicked");
            }
        });

        m_interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Log.d("PBG", "APPNEXT onAdClosed");
            }
        });

        m_interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                // Interstitial errors are only logged; there is no further fallback after Appnext.
                Log.d("PBG", "APPNEXT adError: " + error);
            }
        });
    }

    public static void loadAndShowRewarded() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers the skipped-setup case, and the dialog is shown only when
                // a load actually starts, so it cannot be left open with nothing to hide it.
                if (m_rewarded != null) {
                    m_progress.show();
                    m_rewarded.loadAd();
                }
            }
        });
    }

    public static void loadAndShowInterstitial() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_interstitial != null) {
                    // Same null guard as the rewarded path; a missing placement id makes this a
                    // no-op.
                    m_interstitial.loadAd();
                }
            }
        });
    }
}

/*
 * Shows AdMob rewarded videos and interstitials on demand from a Cocos2d-x activity, and falls
 * back to AppnextPlugin when an AdMob load fails. init must run first: it stores the activity,
 * builds a shared modal progress dialog, initializes the SDK and attaches one rewarded listener
 * that handles every later rewarded load. Each loadAndShow call posts its work to the UI thread,
 * and the load callbacks show the ad as soon as it arrives, so loading and displaying are a single
 * step. Rewards are added to the "pb_credits" integer through Utils.
 */
package org.cocos2dx.cpp;

import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdmobPlugin {
    /**
     * Static state shared by every call and null until init runs, so every method except onPause
     * and onResume assumes init has already been called.
     */
    private static Cocos2dxActivity m_activity;
    private static InterstitialAd m_interstitial;
    private static RewardedVideoAd m_rewarded_video_ad;
    /**
     * Non-cancelable spinner shown while a rewarded ad loads; the rewarded listener hides it on
     * both load success and load failure, so the user is not left blocked.
     */
    private static ProgressDialog m_progress;

    public static void init(Cocos2dxActivity main) {
        m_activity = main;
        m_progress = new ProgressDialog(m_activity);
        m_progress.setIndeterminate(true);
        m_progress.setCancelable(false);
        m_progress.setMessage("Loading. Please wait...");

        String package_name = m_activity.getApplicationContext().getPackageName();

        MobileAds.initialize(m_activity.getApplicationContext(), Helper.getAppID(package_name));

        // A single rewarded instance for the activity; the listener set below serves every loadAd
        // issued later.
        m_rewarded_video_ad = MobileAds.getRewardedVideoAdInstance(m_activity);

        m_rewarded_video_ad.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.d("PBG", "ADMOB REWARD onRewarded. Type: " + rewardItem.getType() + ", amount: " + rewardItem.getAmount());
                // Adds the SDK-reported amount to the stored total, which defaults to 0 when
                // unset; e.g. 500 stored plus an amount of 10 stores 510.
                int credits = Utils.getInt("pb_credits", 0);
                credits += rewardItem.getAmount();
                Utils.setInt("pb_credits", credits);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.d("PBG", "ADMOB REWARD onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d("PBG", "ADMOB REWARD onRewardedVideoAdClosed");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorcode) {
                // Hidden before falling back because AppnextPlugin shows its own dialog; if
                // Appnext has no placement id, the fallback does nothing and the user simply
                // returns to the game.
                m_progress.hide();
                Log.d("PBG", "ADMOB REWARD onRewardedVideoAdFailedToLoad. " + getAdError(errorcode));
                AppnextPlugin.loadAndShowRewarded();
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                m_progress.hide();
                Log.d("PBG", "ADMOB REWARD onRewardedVideoAdLoaded");
                // Shows as soon as the ad loads, so each loadAndShowRewarded call ends in a
                // display rather than a cached ad.
                m_rewarded_video_ad.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.d("PBG", "ADMOB REWARD onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.d("PBG", "ADMOB REWARD onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d("PBG", "ADMOB REWARD onRewardedVideoCompleted");
            }
        });

        m_interstitial = new InterstitialAd(m_activity);
        // The interstitial's listener is attached per request in loadAndShowInterstitial, not
        // here.
        m_interstitial.setAdUnitId(Helper.getInterstitialID(package_name));
    }

    /**
     * Forwards activity lifecycle to the rewarded ad; the null check lets these run safely before
     * init.
     */
    public static void onPause() {
        if (m_rewarded_video_ad != null)
            m_rewarded_video_ad.pause(m_activity);
    }

    public static void onResume() {
        if (m_rewarded_video_ad != null)
            m_rewarded_video_ad.resume(m_activity);
    }

    public static void loadAndShowRewarded() {
        // The two runnables are queued on the UI thread in order, so the dialog is visible before
        // the request starts.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_progress.show();
            }
        });

        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String package_name = m_activity.getApplicationContext().getPackageName();

                // AdColony network extras are attached so the mediation adapter receives its
                // bundle with this request.
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build()).build();
                m_rewarded_video_ad.loadAd(Helper.getRewardedID(package_name), adRequest);
            }
        });
    }

    public static void loadAndShowInterstitial() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fresh listener is set on every call, replacing the one from any earlier call.
                AdRequest adRequest = new AdRequest.Builder().build();
                m_interstitial.loadAd(adRequest);
                m_interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d("PBG", "ADMOB INTERSTITIAL loaded");

                        m_activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Rechecks isLoaded before showing, so show is only called on an
                                // ad that is loaded.
                                if (m_interstitial.isLoaded()) {
                                    m_interstitial.show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d("PBG", "ADMOB INTERSTITIAL closed");
                    }

                    @Override
                    public void onAdLeftApplication() {
                        Log.d("PBG", "ADMOB INTERSTITIAL click");
                    }

                    @Override
                    public void onAdFailedToLoad(int error) {
                        Log.d("PBG", "ADMOB INTERSTITIAL error: " + getAdError(error));
                        // Interstitial failures go straight to Appnext; no progress dialog is
                        // involved on this path.
                        AppnextPlugin.loadAndShowInterstitial();
                    }
                });
            }
        });
    }

    /**
     * Maps the four known AdRequest error codes to short text for logging; any other code yields
     * "unknown".
     */
    private static String getAdError(int error) {
        String errorMessage = "unknown";
        switch (error) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorMessage = "internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorMessage = "invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorMessage = "network error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorMessage = "no fill";
                break;
        }

        return errorMessage;
    }
}

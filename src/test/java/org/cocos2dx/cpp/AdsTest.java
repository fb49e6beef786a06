/*
 * Drives the activity's ad calls under Robolectric and checks the credits stored under pb_credits,
 * the PBG log, dialogs and toasts. Each test starts from a fully set-up activity with an AdMob
 * reward of 250 coins. Ad callbacks arrive as posted main-looper tasks, so idle() must run before
 * any result is checked. The @After hook makes loads succeed again, because AdRequest.loadError
 * and Ad.loadError are static and would carry into the next test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.appnext.core.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<AppActivity> controller;

    @After
    public void loadAgain() {
        AdRequest.loadError = -1;
        Ad.loadError = null;
    }

    @Before
    public void launch() {
        RewardedVideoAd.rewardType = "coins";
        RewardedVideoAd.rewardAmount = 250;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int credits() {
        return Utils.getInt("pb_credits", 0);
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("PBG").stream().anyMatch(log -> log.msg.equals(message));
    }

    private static boolean dialogShowing() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing);
    }

    @Test
    public void rewardedVideoAddsTheAdMobRewardEachTime() {
        AppActivity.showRewardedVideo();
        // A dialog is expected while the load callbacks are still queued, and none after idle.
        assertTrue(dialogShowing());
        idle();
        assertEquals(250, credits());
        assertFalse(dialogShowing());

        AppActivity.showRewardedVideo();
        idle();
        // Credits go 250 then 500, so the reward is granted on every view, not just once.
        assertEquals(500, credits());
    }

    @Test
    public void interstitialIsLoadedAndShown() {
        AppActivity.showInterstitial();
        idle();
        assertTrue(logged("ADMOB INTERSTITIAL closed"));
    }

    @Test
    public void failedAdMobLoadsFallBackToAppnext() {
        AdRequest.loadError = AdRequest.ERROR_CODE_NO_FILL;
        AppActivity.showRewardedVideo();
        idle();
        // One fallback reward moves credits from 0 to 1000, which is not AdMob's 250.
        assertEquals(1000, credits());

        AppActivity.showInterstitial();
        idle();
        assertTrue(logged("APPNEXT adOpened"));

        Ad.loadError = "No Ads";
        AppActivity.showRewardedVideo();
        idle();
        // With both networks failing, credits stay at 1000 and only a toast is expected.
        assertEquals(1000, credits());
        assertFalse(dialogShowing());
        assertEquals("Check internet connection and try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pausedActivityHoldsTheRewardUntilResume() {
        controller.pause();
        AppActivity.showRewardedVideo();
        idle();
        // While paused the reward is held back, and resume delivers the 250.
        assertEquals(0, credits());

        controller.resume();
        idle();
        assertEquals(250, credits());
    }
}

/*
 * The activity and both helpers sit in static fields so the game's static calls can reach them,
 * and onCreate fills those fields, so every static method needs onCreate to have run first. Play
 * Games connects after onStart and disconnects in onStop. AdMob follows onPause and onResume.
 * Billing gets the first claim on activity results and is released in onDestroy. Each ad call
 * picks Appnext or AdMob from the ad type that Helper.getAdType gives for the package name.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: starts the ad plugins, Play Games and billing, forwards the lifecycle to
 * them, and gives the game one static method per action.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity m_activity;
    private static PlayServicesHelper m_play_services;
    private static PurchaseHelper m_purchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any plugin starts, because isAppnext reads the package name through this
        // field.
        m_activity = this;
        // Utils needs this context before any getInt or setInt call.
        Utils.setContext(this);

        AdmobPlugin.init(this);
        AppnextPlugin.init(this);

        m_play_services = new PlayServicesHelper();
        m_play_services.init(this);

        m_purchase = new PurchaseHelper();
        m_purchase.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        m_play_services.connect();
    }

    @Override
    protected void onStop() {
        m_play_services.disconnect();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdmobPlugin.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdmobPlugin.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that the purchase helper does not handle reach Cocos2dxActivity's own
        // handling.
        if (!m_purchase.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        m_purchase.destroy();
        super.onDestroy();
    }

    private static boolean isAppnext() {
        // The match is exact and case-sensitive, so any other ad type, including an empty one,
        // means AdMob.
        return Helper.getAdType(m_activity.getPackageName()).equals("appnext");
    }

    public static void showRewardedVideo() {
        if (isAppnext())
            AppnextPlugin.loadAndShowRewarded();
        else
            AdmobPlugin.loadAndShowRewarded();
    }

    public static void showInterstitial() {
        if (isAppnext())
            AppnextPlugin.loadAndShowInterstitial();
        else
            AdmobPlugin.loadAndShowInterstitial();
    }

    public static void purchase(String sku) {
        m_purchase.purchase(sku);
    }

    public static void unlockAchievement(int index) {
        m_play_services.unlockAchievement(index);
    }

    public static void submitScore(int score) {
        m_play_services.submitScore(score);
    }

    public static void showLeaderboards() {
        m_play_services.showLeaderboards();
    }

    public static void showAchievements() {
        m_play_services.showAchievements();
    }
}

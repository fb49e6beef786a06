/*
 * Buys items through AppActivity.purchase and answers the store's screen by hand with
 * receiveResult. It then checks credits and flags in the preferences, PBG log lines, and what
 * IabHelper.OWNED still holds. Each test clears OWNED and sets the device's ANDROID_ID to
 * device-1. The developer payload sent back is expected to match that ID, so an answer with
 * device-2 fails verification. Answers arrive as posted tasks, so each answer idles the main
 * looper.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private AppActivity activity;

    @Before
    public void setDevice() {
        IabHelper.OWNED.clear();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    private void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String purchaseData(String sku, String payload) {
        // The JSON carries productId, developerPayload and purchaseState, the three fields
        // Purchase reads.
        return "{\"productId\":\"" + sku + "\",\"developerPayload\":\"" + payload + "\",\"purchaseState\":0}";
    }

    /** Buys sku in the game; the store's screen answers with resultCode and purchase data for payload, or none. */
    private void buy(String sku, int resultCode, String payload) {
        AppActivity.purchase(sku);
        answer(shadowOf(activity).getNextStartedActivityForResult(), resultCode, sku, payload);
    }

    private void answer(ShadowActivity.IntentForResult screen, int resultCode, String sku, String payload) {
        // A null payload sends no data Intent at all, as when a store screen returns nothing.
        Intent data = payload == null ? null : new Intent().putExtra(IabHelper.RESPONSE_INAPP_PURCHASE_DATA, purchaseData(sku, payload));
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        idle();
    }

    private static long logged(String prefix) {
        return ShadowLog.getLogsForTag("PBG").stream().filter(log -> log.msg.startsWith(prefix)).count();
    }

    @Test
    public void paidPurchasesAreConsumedAndGranted() {
        launch();
        for (String sku : new String[] {"coins_small_pack", "coins_medium_pack", "coins_big_pack", "bonus_wheel", "unlock_level"})
            buy(sku, Activity.RESULT_OK, "device-1");

        // The small and medium packs give 20000 and 50000 in the tests below, which leaves 200000
        // of this total for the other three items.
        assertEquals(270000, Utils.getInt("pb_credits", 0));
        assertEquals(1, Utils.getInt("pb_bonus_wheel", 0));
        assertEquals(1, Utils.getInt("pb_unlock_level", 0));
        assertTrue(IabHelper.OWNED.isEmpty());
    }

    @Test
    public void refusedPurchasesGrantNothing() {
        // Created only and not idled, so the posted setup answer has not arrived yet and purchase
        // is expected to start no store screen.
        activity = Robolectric.buildActivity(AppActivity.class).create().get();
        AppActivity.purchase("coins_big_pack");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        idle();

        buy("coins_big_pack", Activity.RESULT_CANCELED, null);
        buy("coins_big_pack", Activity.RESULT_OK, null);
        // A canceled answer and an OK answer without data each log one purchase error.
        assertEquals(2, logged("Error purchasing: "));

        buy("coins_big_pack", Activity.RESULT_OK, "device-2");
        assertEquals(1, logged("Error purchasing. Authenticity verification failed."));
        assertEquals(0, Utils.getInt("pb_credits", 0));
        // A payload from another device grants nothing, and the item stays owned.
        assertTrue(IabHelper.OWNED.containsKey("coins_big_pack"));
    }

    @Test
    public void ownedPurchaseIsRestoredOnceAtStart() throws Exception {
        IabHelper.OWNED.put("coins_medium_pack", new Purchase(purchaseData("coins_medium_pack", "device-1")));
        launch();
        // An owned medium pack found at start grants 50000, and the second launch adds nothing
        // more.
        assertEquals(50000, Utils.getInt("pb_credits", 0));
        launch();
        assertEquals(50000, Utils.getInt("pb_credits", 0));
    }

    @Test
    public void achievementsScreenResultDoesNotEndThePurchase() {
        launch();
        AppActivity.showAchievements();
        ShadowActivity.IntentForResult achievements = shadowOf(activity).getNextStartedActivityForResult();
        AppActivity.purchase("coins_small_pack");
        ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();

        // The achievements screen is answered first and is expected to leave the pending purchase
        // alone, so the purchase then grants 20000.
        answer(achievements, Activity.RESULT_CANCELED, null, null);
        answer(store, Activity.RESULT_OK, "coins_small_pack", "device-1");
        assertEquals(20000, Utils.getInt("pb_credits", 0));
    }
}

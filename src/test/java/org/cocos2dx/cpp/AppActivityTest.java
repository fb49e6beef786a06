/*
 * Checks one full launch: after setup and an idle main looper, Play Games has logged "Google
 * services connected" under PBG. Billing is also ready, so purchase starts a screen for a result
 * with PurchaseHelper.RC_REQUEST.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchConnectsPlayGamesAndSetsUpBilling() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("PBG").stream().anyMatch(log -> log.msg.equals("Google services connected")));
        AppActivity.purchase("coins_small_pack");
        ShadowActivity.IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PurchaseHelper.RC_REQUEST, store.requestCode);
    }
}

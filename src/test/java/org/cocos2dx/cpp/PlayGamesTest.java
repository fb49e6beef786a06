/*
 * Launches the activity with only create and start, then runs the main looper task by task, and
 * checks what Play Games receives through the activity's static calls. The @After hook clears the
 * static connection failure, the unlocked achievements and the best scores, so no test leaks into
 * the next. The achievements and leaderboard screens are expected as activities started for a
 * result, carrying the unlocked ids or the leaderboard id as extras.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    private ActivityController<AppActivity> controller;

    @After
    public void reset() {
        GoogleApiClient.connectionFailure = null;
        Games.Achievements.unlocked.clear();
        Games.Leaderboards.bestScores.clear();
    }

    /** Starts the game and runs the main looper until it is idle, failing if it never gets there. */
    private AppActivity launch() {
        controller = Robolectric.buildActivity(AppActivity.class).create().start();
        runUntilIdle();
        return controller.get();
    }

    private static void runUntilIdle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The loop stops after 50 tasks, so work that keeps posting itself fails the assert below
        // instead of hanging the test.
        for (int i = 0; i < 50 && !looper.isIdle(); i++)
            looper.runOneTask();
        assertTrue("the main looper never went idle", looper.isIdle());
    }

    @Test
    public void achievementIsUnlockedByIndexAndShown() {
        AppActivity activity = launch();
        AppActivity.unlockAchievement(2);
        AppActivity.showAchievements();

        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlayServicesHelper.REQUEST_ACHIEVEMENTS, screen.requestCode);
        // Index 2 is expected to map to the third id, so indexes count from 0.
        assertEquals(Collections.singletonList("YOUR_ACHIEVEMENT_ID_3"), screen.intent.getStringArrayListExtra("unlocked"));
    }

    @Test
    public void leaderboardScoreIsSubmittedShownAndOnlyRaisesTheStoredScore() {
        AppActivity activity = launch();
        AppActivity.submitScore(700);
        AppActivity.showLeaderboards();

        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlayServicesHelper.REQUEST_LEADERBOARD, screen.requestCode);
        assertEquals("YOUR_LEADERBOARD_ID", screen.intent.getStringExtra("leaderboard"));

        // Stopping and starting reconnects, which is expected to store the submitted 700 as
        // pb_score.
        controller.stop().start();
        runUntilIdle();
        assertEquals(700, Utils.getInt("pb_score", 0));

        Utils.setInt("pb_score", 900);
        controller.stop().start();
        runUntilIdle();
        // The stored 900 is higher than 700, so reconnecting keeps 900: the stored score only goes
        // up.
        assertEquals(900, Utils.getInt("pb_score", 0));
    }

    @Test
    public void failedSignInStartsItsResolutionOrShowsTheMessageOnce() {
        PendingIntent signIn = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("sign-in"), PendingIntent.FLAG_IMMUTABLE);
        GoogleApiClient.connectionFailure = new ConnectionResult(signIn);
        // A failure that carries a pending intent is expected to start it with request code 9001.
        assertEquals(9001, shadowOf(launch()).getLastIntentSenderRequest().requestCode);

        // With no resolution, the sign-in message is expected in an alert dialog instead.
        GoogleApiClient.connectionFailure = new ConnectionResult(null);
        launch();
        assertEquals("There was an issue with sign in. Please try again later.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

// Stand-in for Play Games. No games service is reached: the signed-in player's unlocked
// achievements and best score per leaderboard are kept in this process, and the screens are
// Intents naming what they show.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.leaderboard.LeaderboardScore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Games {
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

    public static final class Achievements {
        public static final ArrayList<String> unlocked = new ArrayList<>();

        public static void unlock(GoogleApiClient client, String id) {
            if (!unlocked.contains(id))
                unlocked.add(id);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS")
                    .putStringArrayListExtra("unlocked", new ArrayList<>(unlocked));
        }
    }

    public static final class Leaderboards {
        public static final Map<String, Long> bestScores = new HashMap<>();

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // Always keeps the larger score, while Play Games keeps the best by the leaderboard's
            // order, which can be lower-is-better.
            bestScores.merge(leaderboardId, score, Math::max);
        }

        /**
         * span and collection are ignored here; Play Games loads the score for that time span and
         * collection.
         */
        public static PendingResult<com.google.android.gms.games.leaderboard.Leaderboards.LoadPlayerScoreResult>
                loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int collection) {
            Long best = bestScores.get(leaderboardId);
            final LeaderboardScore score = best == null ? null : new LeaderboardScore(best);
            return new PendingResult<>(() -> score);
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard", leaderboardId);
        }
    }
}

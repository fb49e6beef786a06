// Stand-in for Play Games' Leaderboards types; Games.Leaderboards does the work.
package com.google.android.gms.games.leaderboard;

public interface Leaderboards {
    interface LoadPlayerScoreResult {
        LeaderboardScore getScore();
    }
}

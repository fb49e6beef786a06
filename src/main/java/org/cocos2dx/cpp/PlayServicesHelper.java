/*
 * Connects the activity to Play Games services and passes game events on to it: achievement
 * unlocks, leaderboard scores, reading back the player's best score, and showing the achievements
 * and leaderboard screens. init must run first, because every other method uses the client it
 * builds. Unlocks and scores that arrive while the client is not connected go into two queues.
 * onConnected empties both queues and then loads the leaderboard score into the local pb_score
 * value. Helper looks up achievement and leaderboard IDs by package name.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.BaseGameUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PlayServicesHelper implements
GoogleApiClient.ConnectionCallbacks,
GoogleApiClient.OnConnectionFailedListener
{
	/**
	 * Request codes passed to startActivityForResult, so the results of the achievements and
	 * leaderboard screens can be told apart; RC_SIGN_IN does the same for the sign-in resolution.
	 */
	final static int REQUEST_ACHIEVEMENTS = 10003;
	final static int REQUEST_LEADERBOARD = 10002;
	private static int RC_SIGN_IN = 9001;	
	private GoogleApiClient mGoogleApiClient;
	private Cocos2dxActivity m_activity;

	/**
	 * Set while a sign-in resolution is under way, so further failure callbacks return early
	 * instead of starting a second one.
	 */
	private boolean mResolvingConnectionFailure = false;
	/**
	 * True until the first connection failure, so only that first failure starts the sign-in flow
	 * by itself.
	 */
	private boolean mAutoStartSignInflow = true;
	private boolean mSignInClicked = false;
	// Unlocks and scores that came while the client was not connected, sent in onConnected.
	private final ConcurrentLinkedQueue<String> mPendingAchievements = new ConcurrentLinkedQueue<String>();
	private final ConcurrentLinkedQueue<Integer> mPendingScores = new ConcurrentLinkedQueue<Integer>();

	public void init(Cocos2dxActivity m_activity)
	{
		this.m_activity = m_activity;

		// The client asks for the Games API with the games scope but is not connected here;
		// connect() must be called before anything that needs a connection.
		mGoogleApiClient = new GoogleApiClient.Builder(this.m_activity)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
        .addApi(Games.API).addScope(Games.SCOPE_GAMES)
		.build();
	}
	
	@Override
	public void onConnected(Bundle connectionHint)
	{
        Log.d("PBG", "Google services connected");
		String achievementID;
		// Polling until null empties each queue even if other threads add items meanwhile; items
		// added after the loop ends wait for the next onConnected.
		while ((achievementID = mPendingAchievements.poll()) != null)
			Games.Achievements.unlock(mGoogleApiClient, achievementID);
		Integer score;
		while ((score = mPendingScores.poll()) != null)
			Games.Leaderboards.submitScore(mGoogleApiClient, Helper.getScoreID(m_activity.getApplicationContext().getPackageName()), score);
		// Refreshes pb_score from the leaderboard on each successful connection.
		getScore();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result)
	{
		Log.d("PBG","Google services connection filed");

		if (mResolvingConnectionFailure) {
            return;
        }
		
		// Both flags are cleared before resolving, so each flag leads to at most one resolution
		// attempt; later failures are only logged.
		if (mSignInClicked || mAutoStartSignInflow)
		{
            mAutoStartSignInflow = false;
            mSignInClicked = false;
            mResolvingConnectionFailure = true;
			
            if (!BaseGameUtils.resolveConnectionFailure
            (m_activity, mGoogleApiClient, result, RC_SIGN_IN,"There was an issue with sign in. Please try again later."))
            {
            	// resolveConnectionFailure returned false, so no resolution is pending and the
            	// guard is lifted for later failures.
            	mResolvingConnectionFailure = false;
            }
        }
	}

	@Override
	public void onConnectionSuspended(int cause)
	{
		// A suspended connection is reopened at once; the queues keep any events that arrive
		// meanwhile.
		mGoogleApiClient.connect();

	}

	public void connect()
	{
		mGoogleApiClient.connect();
	}
	
	public void disconnect()
	{
		mGoogleApiClient.disconnect();
	}

	
    public void unlockAchievement(int achievementIndex)
    {
    	// connect() returns before the client is connected, so an unlock that comes while it is
    	// not connected waits in mPendingAchievements for onConnected.
    	if(!mGoogleApiClient.isConnected())
    		mGoogleApiClient.connect();
    	
    	String achievementID = Helper.getAchievementID(m_activity.getApplicationContext().getPackageName(), achievementIndex);
    	
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) 
        	Games.Achievements.unlock(mGoogleApiClient, achievementID);
        else
        	mPendingAchievements.add(achievementID);
    }
    
    public void submitScore(int score)
    {
    	// Follows the same queueing rule as unlockAchievement: a score sent while not connected
    	// waits in mPendingScores and is submitted to this leaderboard in onConnected.
    	String scoreID  = Helper.getScoreID(m_activity.getApplicationContext().getPackageName());
    	
        if(!mGoogleApiClient.isConnected())
    		mGoogleApiClient.connect();
        
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) 
        Games.Leaderboards.submitScore(mGoogleApiClient, scoreID, score);
        else
        	mPendingScores.add(score);
    }
    
    public void getScore()
    {
    	String scoreID  = Helper.getScoreID(m_activity.getApplicationContext().getPackageName());
    	
        // Asks for the player's all-time public score; the result arrives later in the callback
        // below.
        PendingResult<Leaderboards.LoadPlayerScoreResult> scoreResult = Games.Leaderboards.loadCurrentPlayerLeaderboardScore
		(mGoogleApiClient,  scoreID, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
		
		scoreResult.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>()
		{

			@Override
			public void onResult(Leaderboards.LoadPlayerScoreResult result) 
			{
				LeaderboardScore score = result.getScore();
				
				int score_value=0;
				// getRawScore returns a long, which is cast to int; a missing score counts as 0.
				if (score != null) score_value = (int)score.getRawScore();

				int curr_score = Utils.getInt("pb_score", 0);
				// Only ever raises the stored value: with a leaderboard score of 1200 and a
				// pb_score of 900, pb_score becomes 1200; with a leaderboard score of 800 it stays
				// 900.
				if(score_value>curr_score)
				{
					Utils.setInt("pb_score", score_value);
					Log.d("PBG", "Leaderboard Score="+score_value);
				}
			}
		});        
    }
    
    public void showLeaderboards()
    {
    	String scoreID  = Helper.getScoreID(m_activity.getApplicationContext().getPackageName());

    	if(!mGoogleApiClient.isConnected())
    		mGoogleApiClient.connect();
    	
    	// connect() does not connect at once, so the screen opens only if the client was already
    	// connected; otherwise this call just starts connecting and nothing is shown.
    	if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) 
    	m_activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, scoreID), REQUEST_LEADERBOARD);   
    }
    
    public void showAchievements()
    {
    	if(!mGoogleApiClient.isConnected())
    		mGoogleApiClient.connect();
    	
    	// Same rule as showLeaderboards: nothing is shown unless the client was already connected.
    	if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) 
    	m_activity.startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), REQUEST_ACHIEVEMENTS);	
    }

}

// Stand-in for Appnext's rewarded video (see com.appnext.core.Ad): a video played to its end
// calls videoEnded.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {
    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementID, RewardedConfig config) {
        super(context, placementID);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected void played() {
        onVideoEnded.videoEnded();
    }
}

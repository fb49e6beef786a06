// Stand-in for Appnext's rewarded video settings.
package com.appnext.ads.fullscreen;

public class RewardedConfig {
    public String orientation;
}

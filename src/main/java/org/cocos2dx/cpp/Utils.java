package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the game's integer values where cocos2d-x's UserDefault keeps them, the
 * "Cocos2dxPrefsFile" preferences. setContext must run first.
 */
public class Utils {
    private static Context m_context;

    public static void setContext(Context context) {
        // The application context, so a static field never holds an activity.
        m_context = context.getApplicationContext();
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        // apply writes to disk in the background; getInt sees the new value at once.
        getPreferences().edit().putInt(key, value).apply();
    }

    private static SharedPreferences getPreferences() {
        return m_context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
    }
}

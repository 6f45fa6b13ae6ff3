/*
 * Keeps the game random id in a private SharedPreferences file so it survives restarts.
 * getGameRandomId returns an empty string when nothing is stored, and setGameRandomId saves a new
 * id.
 */
package com.sp.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class AnalyticsSpStore {

    private final SharedPreferences preferences;
    private final static String PREFERENCES_NAME="SP_ANALYTICS_STORE";
    //游戏随机数
    private final static String GAME_RANDOM_ID="GAME_RANDOM_ID";

    public AnalyticsSpStore(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("must provide valid context");
        }
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getGameRandomId() {
        return preferences.getString(GAME_RANDOM_ID, "");
    }

    public void setGameRandomId(String gameRM) {
        preferences.edit().putString(GAME_RANDOM_ID,gameRM).commit();
    }

}

package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the player's choices in a private SharedPreferences file: the game language, the privacy
 * agreement state and free key/value pairs.
 */
public class TZSpStore {

    private final SharedPreferences preferences;
    private final static String PREFERENCES_NAME="SP_TZ_STORE";
    //游戏内语言
    private final static String GAME_LANG="GAME_LANG";
    //隐私协议状态
    private final static String XIEYI="xieyi";

    public TZSpStore(Context context) {
        // Fails at construction instead of on the first read or write.
        if (context == null) {
            throw new IllegalArgumentException("must provide valid context");
        }
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getGameLangSp() {
        return preferences.getString(GAME_LANG, "");
    }

    public void setGameLangSp(String lang) {
        // commit() writes before returning, so a read right after, or after a restart, sees the
        // value.
        preferences.edit().putString(GAME_LANG,lang).commit();
    }

    public String getXieyiState() {
        // "0" until the player has agreed.
        return preferences.getString(XIEYI, "0");
    }

    public void setXieyiState(String xieyiValue) {
        preferences.edit().putString(XIEYI,xieyiValue).commit();
    }

    public String getAnyState(String key) {
        // Returns "" for a key never written, and callers treat empty as unset.
        return preferences.getString(key, "");
    }

    public void setAnyState(String key, String value) {
        preferences.edit().putString(key,value).commit();
    }

}

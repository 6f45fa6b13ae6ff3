/*
 * Stand-in for the LayaAir native runtime's script entry (an engine, not rebuilt here): each
 * script the Java side runs in the game is written to the log under GameRuntime.TAG.
 */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i(GameRuntime.TAG, script);
    }
}

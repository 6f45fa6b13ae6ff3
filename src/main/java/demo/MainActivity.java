/*
 * Starts the game and keeps JSBridge informed of the activity's life. It sets up JSBridge's SDK
 * state with this activity and picks the game address. It puts the runtime's view in the window,
 * covers it with the splash dialog, and then passes each Android lifecycle and result callback to
 * the JSBridge method of the same name. JSBridge.mMainActivity and mSplashDialog are statics, so
 * they always point at the most recent activity and splash. Back never runs the default behaviour
 * and goes to JSBridge.closeSDK instead.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import layaair.game.browser.GameRuntime;

import utils.Constants;

/**
 * The launcher: starts the game runtime on Constants.GAME_URL (or the link the game switched to
 * last time), shows the splash over it and hands each lifecycle call to JSBridge.
 */
public class MainActivity extends Activity {
    /**
     * Public and static so other code can reach the splash without the activity; each onCreate
     * replaces it, so after a re-creation it names the newest dialog.
     */
    public static SplashDialog mSplashDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so the static reference is in place before any of the JSBridge calls below
        // run.
        JSBridge.mMainActivity = this;
        JSBridge.InitSDKParms(this);
        //上次切换的游戏地址
        String switchLink = JSBridge.tzSpStore.getAnyState("Switch_Link");
        if (!TextUtils.isEmpty(switchLink)) {
            Constants.GAME_URL = switchLink;
        }
        // The runtime's view becomes the content first; the splash created after it shows as a
        // separate dialog window above it.
        setContentView(GameRuntime.start(this, Constants.GAME_URL));
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // Runs last, once the content view and the splash both exist.
        JSBridge.onCreate(this, savedInstanceState);
    }

    /**
     * Each lifecycle override below calls super first, then passes the same arguments on to
     * JSBridge.
     */
    @Override
    protected void onStart() {
        super.onStart();
        JSBridge.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JSBridge.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JSBridge.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JSBridge.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JSBridge.onRestart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JSBridge.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        JSBridge.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JSBridge.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JSBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JSBridge.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JSBridge.onDestroy(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        JSBridge.onWindowFocusChanged(hasFocus);
    }

    /**
     * super.onBackPressed is not called, so the activity does not finish on Back by itself;
     * whether anything closes is left to JSBridge.closeSDK.
     */
    @Override
    public void onBackPressed() {
        //退出交给联运SDK
        JSBridge.closeSDK(this);
    }
}

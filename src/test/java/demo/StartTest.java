/*
 * Drives MainActivity through JSBridge calls named as the game would name them. It then checks the
 * screen, the intents started, the log lines written by the runtime and channel stubs, and the
 * JSON answers read back after each call. Each test starts with the splash dialog already showing
 * over the game view. Intents are taken from Robolectric's shadow queue, and each
 * getNextStartedActivity call removes one intent.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import utils.Constants;

/** Start, splash, the first answers to JS, links, customer service and exit. */
public class StartTest extends AppTestBase {

    @Test
    public void startShowsSplashOverGameOnUrl() {
        // The game view is the first child of the content frame, and the runtime stub draws it as
        // text that holds the URL.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains(Constants.GAME_URL));
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals(activity, JSBridge.mMainActivity);
    }

    @Test
    public void splashFollowsTheGamesCalls() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;
        TextView tips = splash.findViewById(R.id.splash_tips);
        TextView percent = splash.findViewById(R.id.splash_percent);
        // Arguments go in as text, as they would from the game: "40" sets the bar to 40 and the
        // label to "40%", and the first entry of the tips JSON array shows at once.
        call("loading", "40");
        call("setTips", "[\"Tip one\",\"Tip two\"]");
        call("setFontColor", "#ffffff");
        call("bgColor", "#203040");
        assertEquals(40, ((ProgressBar) splash.findViewById(R.id.splash_progress)).getProgress());
        assertEquals("40%", percent.getText().toString());
        assertEquals("Tip one", tips.getText().toString());
        // "#ffffff" parses to 0xFFFFFFFF, which equals Color.WHITE, and the percent label takes
        // the same colour as the tips.
        assertEquals(Color.WHITE, tips.getCurrentTextColor());
        assertEquals(Color.WHITE, percent.getCurrentTextColor());
        assertEquals(Color.parseColor("#203040"), ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());
        // Three seconds of main-looper time let the tip rotation move from the first tip to the
        // second.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("Tip two", tips.getText().toString());
        // INVISIBLE rather than GONE, so the hidden texts still take up their space in the splash
        // layout.
        call("showTextInfo", "false");
        assertEquals(View.INVISIBLE, tips.getVisibility());
        assertEquals(View.INVISIBLE, percent.getVisibility());
        call("showTextInfo", "true");
        assertEquals(View.VISIBLE, tips.getVisibility());
        call("hideSplash");
        assertFalse(splash.isShowing());
    }

    @Test
    public void testAsyncCallbackAndSdkInitAnswerJs() throws Exception {
        call("testAsyncCallback", "{\"value\":\"hi\"}");
        // The sent "hi" is not echoed back: the reply goes through CallBackToJS, which logs one
        // callBackToJS script naming the class, the method and the fixed reply.
        assertEquals("[callBackToJS('demo.JSBridge','testAsyncCallback','{\"value\":\"Hello JS!\"}')]",
                logs(layaair.game.browser.GameRuntime.TAG).toString());
        call("sdkInit");
        // The whole string is compared, so the key order and the status written as the string "0"
        // are both part of the check.
        assertEquals("{\"type\":\"sdkInitBack\",\"status\":\"0\"}", answer().toString());
    }

    @Test
    public void linksStartTheirIntents() throws Exception {
        call("sdkToBrowser", "https://example.com/page");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/page", intent.getDataString());
        assertEquals("0", answer().getString("status"));
        // An empty URL answers status "1" and starts nothing, so no intent is left in the queue.
        call("sdkToBrowser", "");
        assertEquals("1", answer().getString("status"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Without the app, Douyin's link opens its fixed web page.
        call("sdkToDouyin", "snssdk1128://user/profile/1");
        assertEquals("https://v.douyin.com/AbCdEfG/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("sdkToDouyinBack", answer().getString("type"));
        // Once the app's package is installed in the shadow package manager, the same call opens
        // the app link itself.
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        shadowOf(activity.getPackageManager()).installPackage(douyin);
        call("sdkToDouyin", "snssdk1128://user/profile/1");
        assertEquals("snssdk1128://user/profile/1", shadowOf(activity).getNextStartedActivity().getDataString());
        // With the app present, a douyin.com user page passed to sdkToBrowser is rewritten to an
        // app link, while any other host still opens unchanged.
        call("sdkToBrowser", "https://www.douyin.com/user/1");
        assertEquals("snssdk1128://user/profile/1000000000000000", shadowOf(activity).getNextStartedActivity().getDataString());
        call("sdkToBrowser", "https://example.com/page");
        assertEquals("https://example.com/page", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void customerServiceAnswers() throws Exception {
        call("sdkShowCusService");
        assertEquals("sdkShowCusServiceBack", answer().getString("type"));
        call("sdkGetCusService");
        assertEquals("service@support.example", answer().getString("cusService"));
    }

    @Test
    public void exitGameFinishesTheActivity() throws Exception {
        call("sdkExitGame");
        assertEquals("sdkExitGameBack", answer().getString("type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesThroughTheChannelsExit() {
        // The back key goes through the channel stub's wdExitSDK, which calls onExitFinish at
        // once, so the activity finishes without a dialog.
        activity.onBackPressed();
        assertTrue(logs(com.myx.sdk.MYXChannelSDK.TAG).contains("wdExitSDK"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAndRestartLaunchesTheAppAgain() throws Exception {
        call("sdkExitGameAndRestart");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TASK starts the new MainActivity in an emptied task. ShadowProcess only records
        // the kill, so the answer can still be read afterwards.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals("sdkExitGameAndRestartBack", answer().getString("type"));
    }
}

/*
 * Checks the state the bridge keeps between calls and between starts: the privacy-agreement flag,
 * the game and system languages, free key/value pairs and the game's link. These are read back
 * through the bridge's answers or straight from TZSpStore. The agreement flag also controls the
 * channel SDK, so its tests count the stub's log lines to see when and how often the SDK starts.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.myx.sdk.MYXChannelSDK;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import utils.Constants;
import utils.TZSpStore;

/** Privacy agreement, languages, key/value state and switching the game's link. */
public class StateTest extends AppTestBase {

    @Test
    public void privacyAgreementIsStoredAndStartsTheSdksOnce() throws Exception {
        call("sdkGetXieyiState");
        assertEquals("0", answer().getString("xieyiValue"));
        // Setting "0" is stored but does not register the channel listener.
        call("sdkSetXieyiState", "0");
        answers();
        assertFalse(logs(MYXChannelSDK.TAG).contains("wdSetListener"));
        call("sdkSetXieyiState", "1");
        assertEquals("sdkSetXieyiStateBack", answer().getString("type"));
        call("sdkGetXieyiState");
        assertEquals("1", answer().getString("xieyiValue"));
        // A second "1" must not start the SDK again; the stub logs wdInital with the app id on
        // every call, so the count stays at 1.
        call("sdkSetXieyiState", "1");
        assertEquals(1, Collections.frequency(logs(MYXChannelSDK.TAG), "wdInital YOUR_SUPER_APP_ID"));
        assertEquals("game_start", events().get(0).getString("event"));
    }

    @Test
    public void agreementStoredAtAnEarlierStartStartsTheSdksOnAsk() throws Exception {
        // The flag is written straight to storage, as an earlier start would have left it, and
        // asking for it is then enough to start the SDK.
        new TZSpStore(activity).setXieyiState("1");
        call("sdkGetXieyiState");
        assertEquals("1", answer().getString("xieyiValue"));
        assertTrue(logs(MYXChannelSDK.TAG).contains("wdInital YOUR_SUPER_APP_ID"));
    }

    @Test
    public void gameLanguageIsStoredAndSystemLanguageRead() throws Exception {
        call("sdkGetGameLang");
        assertEquals("", answer().getString("language"));
        call("sdkSetGameLang", "en");
        call("sdkGetGameLang");
        // Index 1 because the set call answered first. Robolectric's default locale is English, so
        // sdkGetSysLang gives "en".
        assertEquals("en", answers().get(1).getString("language"));
        call("sdkGetSysLang");
        assertEquals("en", answer().getString("language"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void simplifiedChineseSystemLanguage() throws Exception {
        call("sdkGetSysLang");
        assertEquals("zh", answer().getString("language"));
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void traditionalChineseSystemLanguage() throws Exception {
        call("sdkGetSysLang");
        // The region decides the answer: zh-rCN gives "zh" while zh-rTW gives "zh_ft".
        assertEquals("zh_ft", answer().getString("language"));
    }

    @Test
    public void anyStateAnswersUnderItsKey() throws Exception {
        call("sdkSetAnyState", "coins", "12");
        call("sdkGetAnyState", "coins");
        // The value sits under a key named after the one asked for, next to type and status. An
        // unknown key answers "" instead of leaving the key out.
        assertEquals("{\"type\":\"sdkGetAnyStateBack\",\"status\":\"0\",\"coins\":\"12\"}", answers().get(1).toString());
        call("sdkGetAnyState", "never");
        assertEquals("", answer().getString("never"));
    }

    @Test
    public void switchLinkIsStoredAndLoadedAtTheNextStart() throws Exception {
        for (String method : new String[] {"sdkSwitchLink", "sdkSwitchLinkNoRestart"}) {
            // Both variants reject an empty link with status "1" and store a given one. The later
            // call's link is the one the next start loads.
            call(method, "");
            assertEquals("1", answer().getString("status"));
            call(method, "https://game.example/" + method);
            assertEquals("{\"type\":\"" + method + "Back\",\"status\":\"0\"}", answer().toString());
        }
        // GAME_URL is set to another value first, so after launch it can only equal the stored
        // link if the start read it from storage.
        Constants.GAME_URL = "https://game.example/index.js";
        launch();
        assertEquals("https://game.example/sdkSwitchLinkNoRestart", Constants.GAME_URL);
    }

    @Test
    public void switchLinkRestartStartsTheAppOnTheNewLink() throws Exception {
        call("sdkSwitchLinkRestart", "");
        assertEquals("1", answer().getString("status"));
        call("sdkSwitchLinkRestart", "https://game.example/v2/index.js");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals("https://game.example/v2/index.js", new TZSpStore(activity).getAnyState("Switch_Link"));
    }

    @Test
    public void switchLinkExitAsksAndQuits() throws Exception {
        call("sdkSwitchLinkExit", "");
        assertEquals("1", answer().getString("status"));
        call("sdkSwitchLinkExit", "https://game.example/v2/index.js");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button only closes the dialog and leaves the activity running. On a second
        // request, the positive button finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(!dialog.isShowing() && !activity.isFinishing());
        call("sdkSwitchLinkExit", "https://game.example/v2/index.js");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}

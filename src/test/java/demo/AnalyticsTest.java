/*
 * Drives the analytics library through JSBridge calls and direct AnalyticsSDK calls, and reads
 * each event back from the lines under the log producer's tag. Nothing is written before the
 * privacy agreement starts the library. After that, every event carries the SDK version, the game
 * id and a random id that must survive a restart. Two tests check the scheduling helpers directly:
 * the heartbeat alarm and the account check repeated every five minutes.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.sp.analytics.AlarmHeartUtils;
import com.sp.analytics.AnalyticsSDK;
import com.sp.analytics.HeartbeatUtils;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

/** The analytics library, as the app starts it and as the game's calls reach it. */
public class AnalyticsTest extends AppTestBase {
    /**
     * Role JSON with dataType left open; the tests pass 2, 4 and 3, which the first test expects
     * to give game_role_create, game_role_update and game_enter_sala in that order.
     */
    private static final String ROLE = "{\"dataType\":\"%s\",\"serverName\":\"S1\",\"serverId\":\"1\",\"roleName\":\"Ann\",\"roleID\":\"r1\",\"roleLevel\":\"3\"}";

    @Test
    public void gameEventsCarryTheAppAndPlayer() throws Exception {
        // Agreeing starts analytics, whose first line must be game_start after the test-event
        // prefix; logs() also marks that line read, so events() below starts from the login.
        call("sdkSetXieyiState", "1");
        assertTrue(logs(LogProducerClient.TAG).get(0).startsWith("xmwsdk-event/xmwsdk-test-event {\"testTag\":\"0\"} {\"event\":\"game_start\""));
        call("sdkLogin");
        call("sdkSubmitRole", String.format(ROLE, "2"));
        call("sdkSubmitRole", String.format(ROLE, "4"));
        call("sdkSubmitRole", String.format(ROLE, "3"));
        call("sdkPsy", "{\"price\":\"6\",\"goodsId\":\"101\",\"goodsName\":\"Gems\",\"roleID\":\"r1\"}");
        // These two names are expected to become game_guide_start and game_guide_end.
        call("sdkEvent", "NewRole_Tutorial");
        call("sdkEvent", "Tutorial_Completed");
        List<JSONObject> events = events();
        String[] names = {"game_login", "game_role_create", "game_role_update", "game_enter_sala", "game_callsdk_pay", "game_guide_start", "game_guide_end"};
        assertEquals(names.length, events.size());
        String randomId = AnalyticsSDK.analyticsInfo.gameRandomId;
        // Digits followed by exactly ten capital letters.
        assertTrue(randomId.matches("\\d+[A-Z]{10}"));
        // All seven events must carry the same version, game id and random id.
        for (int i = 0; i < names.length; i++) {
            JSONObject event = events.get(i);
            assertEquals(names[i], event.getString("event"));
            assertEquals("1.0.0", event.getString("SDK_VERSION"));
            assertEquals("10001", event.getString("GAMEID"));
            assertEquals(randomId, event.getString("GAME_RONDOM_ID"));
        }
        // Extension holds the role as a nested JSON string with its own upper-case keys.
        JSONObject role = new JSONObject(events.get(1).getString("Extension"));
        assertEquals("Ann", role.getString("ROLE_NAME"));
        assertEquals("S1", role.getString("SERVER_NAME"));
        assertEquals("3", role.getString("ROLE_LEVEL"));
        assertEquals("6", events.get(4).getString("price"));
        assertEquals("sdkEventBack", answers().get(7).getString("type"));
        // An empty event name must write no event and get no answer.
        call("sdkEvent", "");
        assertTrue(events().isEmpty() && answers().isEmpty());
    }

    @Test
    public void appWithNoMetaDataStillStartsAnalytics() throws Exception {
        // Removes the package's manifest meta-data before agreeing; GAMEID must then come out
        // empty instead of the start failing.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = null;
        call("sdkSetXieyiState", "1");
        assertEquals("", events().get(0).getString("GAMEID"));
    }

    @Test
    public void randomIdIsKeptAcrossRestarts() throws Exception {
        agree();
        String randomId = AnalyticsSDK.analyticsInfo.gameRandomId;
        // startApp resets the static instances as a new process would, so an equal id afterwards
        // shows it is kept outside them.
        startApp();
        agree();
        assertEquals(randomId, AnalyticsSDK.analyticsInfo.gameRandomId);
    }

    @Test
    public void eventsBeforeInitSendNothing() throws Exception {
        // Called before any agreement, so the library was never started and none of these may
        // write a line.
        AnalyticsSDK.getInstance().onEventSdkLogin();
        AnalyticsSDK.getInstance().onCustEvent1("custom");
        call("sdkEvent", "NewRole_Tutorial");
        assertTrue(events().isEmpty());
    }

    @Test
    public void customEventsAndIdsGoIntoTheLines() throws Exception {
        agree();
        AnalyticsSDK sdk = AnalyticsSDK.getInstance();
        sdk.setOAID("oaid-1", "");
        sdk.setOpenId("open-1");
        sdk.onCustEvent1("custom_one");
        // An empty custom name writes nothing, which is why three events remain: custom_one,
        // custom_two and the heartbeat.
        sdk.onCustEvent1("");
        sdk.onCustEvent2("custom_two", "level", "7");
        sdk.onEventGameHeartbeat();
        List<JSONObject> events = events();
        assertEquals(3, events.size());
        assertEquals("custom_one", events.get(0).getString("event"));
        assertEquals("oaid-1", events.get(0).getString("OAID"));
        assertEquals("open-1", events.get(0).getString("OPENID"));
        // No IMEI was set, and the field must still be present as an empty string.
        assertEquals("", events.get(0).getString("IMEI"));
        assertEquals("7", new JSONObject(events.get(1).getString("Extension")).getString("level"));
        assertEquals("game_heartbeat", events.get(2).getString("event"));
    }

    @Test
    public void heartbeatAlarmIsSet() {
        new AlarmHeartUtils(activity).initAlarmHeartUtils();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertTrue(alarm.isAllowWhileIdle());
        // A trigger time at or before now makes the first heartbeat due at once.
        assertTrue(alarm.getTriggerAtMs() <= SystemClock.elapsedRealtime());
        // The test expects the alarm's pending intent to carry exactly this action string.
        assertEquals("10293847", shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void accountCheckRepostsItself() {
        HeartbeatUtils.checkAccount();
        // After one simulated second the check has run and posted itself again, due five minutes
        // after now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ofMinutes(5), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().minus(Duration.ofMillis(SystemClock.uptimeMillis())));
        HeartbeatUtils.stopCheckAcc();
        // Stopping removes that pending post, leaving nothing queued on the main looper.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}

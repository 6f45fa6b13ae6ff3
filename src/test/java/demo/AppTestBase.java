package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.myx.sdk.MYXChannelSDK;
import com.sp.analytics.AnalyticsSDK;
import com.sp.analytics.AnalyticsUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layaair.game.browser.GameRuntime;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import utils.Constants;
import utils.TZTopOn;

/** Starts the app as Android does, and calls JSBridge as the game does, through the runtime. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Read at class load, before any test changes them, so each test can restore them.
     */
    private static final String BUILT_IN_URL = Constants.GAME_URL;
    private static final String BUILT_IN_APP_ID = Constants.SUPER_APP_ID;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    private final Map<String, Integer> read = new HashMap<>();

    /** A new process: the statics the app keeps go back to their first values. */
    @Before
    public void startApp() throws Exception {
        // These statics outlive a test in one JVM. They are reset to what a new process starts
        // with.
        setStatic(JSBridge.class, "isInit", false);
        setStatic(JSBridge.class, "autoLogin", false);
        setStatic(JSBridge.class, "lastClickTime", 0L);
        setStatic(TZTopOn.class, "instance", null);
        setStatic(MYXChannelSDK.class, "instance", null);
        setStatic(com.anythink.core.api.ATSDK.class, "inited", false);
        AnalyticsSDK.instance = null;
        AnalyticsUtils.instance = null;
        // onCreate may replace GAME_URL with a stored Switch_Link, and a test clears SUPER_APP_ID.
        Constants.GAME_URL = BUILT_IN_URL;
        Constants.SUPER_APP_ID = BUILT_IN_APP_ID;
        launch();
    }

    protected void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        // The fields are private; reflection needs access switched on.
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call from the game, then the main looper runs. */
    protected void call(String method, String... args) throws Exception {
        GameRuntime.call(JSBridge.class.getName(), method, args);
        idle();
    }

    /** The log lines under this tag written since the last look. */
    protected List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        List<ShadowLog.LogItem> all = ShadowLog.getLogsForTag(tag);
        // read keeps each tag's position, so a call returns only new lines. Calling it also
        // discards lines a test does not check.
        for (int i = read.getOrDefault(tag, 0); i < all.size(); i++) {
            out.add(all.get(i).msg);
        }
        read.put(tag, all.size());
        return out;
    }

    /** The JSON objects JS was given through sdkCallback since the last look. */
    protected List<JSONObject> answers() throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (String script : logs(GameRuntime.TAG)) {
            if (script.startsWith("sdkCallback('")) {
                // 13 skips "sdkCallback('" and length - 2 drops "')". Then \' and \\ are unescaped
                // in that order.
                out.add(new JSONObject(script.substring(13, script.length() - 2).replace("\\'", "'").replace("\\\\", "\\")));
            }
        }
        return out;
    }

    /** The one answer since the last look; fails on none or more. */
    protected JSONObject answer() throws Exception {
        List<JSONObject> all = answers();
        if (all.size() != 1) {
            throw new AssertionError("expected one answer, got " + all);
        }
        return all.get(0);
    }

    /** The analytics events written since the last look, their fields. */
    protected List<JSONObject> events() throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (String line : logs(LogProducerClient.TAG)) {
            // The fields start at the first {"event"; the topic and tag before it are dropped.
            out.add(new JSONObject(line.substring(line.indexOf("{\"event\""))));
        }
        return out;
    }

    protected void agree() throws Exception {
        // Drains the answers and events of agreeing, so a test sees only what follows.
        call("sdkSetXieyiState", "1");
        answers();
        events();
    }
}

/*
 * The start command's launcher. Robolectric is the Android host here: this starts the app the way
 * Android launches it, then reads the game's calls from standard input, one a line: the JSBridge
 * method name, then each argument after a tab ("Back" presses the Back key; the text of a button
 * of the dialog on screen presses that button). Each call goes to JSBridge through the runtime
 * stand-in; then the main looper runs and this prints what came back to JS, the analytics lines
 * written, the SDK stand-ins' calls, dialogs, and the activities started or finished. Given a file
 * name, it saves a PNG of the screen there when input ends.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.myx.sdk.MYXChannelSDK;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import layaair.game.browser.GameRuntime;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import utils.Constants;

/**
 * Runs as a Robolectric JUnit test so the Android classes behave as on a device; main starts it
 * through JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * Only log lines under these tags are echoed; settle labels GameRuntime.TAG lines JS,
     * LogProducerClient.TAG lines analytics and the rest sdk.
     */
    private static final List<String> SHOWN_TAGS = Arrays.asList(GameRuntime.TAG, LogProducerClient.TAG,
            MYXChannelSDK.TAG, "ATSDK", "ATRewardVideoAd");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The running activity's controller; start replaces it whenever the app launches one of its
     * own activities.
     */
    private ActivityController<? extends Activity> controller;
    /**
     * Keeps a finishing activity from being reported and torn down again on later settle calls.
     */
    private boolean finishReported;
    /**
     * The last dialog announced; used both to print each new dialog once and to match typed text
     * to its buttons.
     */
    private AlertDialog lastDialog;
    /**
     * How many ShadowLog entries have been looked at; settle resumes from here so each line prints
     * once.
     */
    private int logIndex;

    public static void main(String[] args) {
        // The PNG path reaches the test through a system property because JUnitCore creates the
        // test instance itself; an empty value means no screenshot.
        System.setProperty("launcher.png", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 0 only when the test passed, so a failure shows to the calling shell.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Uses the package's launch intent, so the activity marked as launcher starts, as on a
        // device.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Wall-clock time of the previous line, used to move the looper's clock by the real gap
        // between lines.
        long last = System.currentTimeMillis();
        String line;
        while ((line = in.readLine()) != null) {
            if (line.isEmpty()) {
                continue;
            }
            long now = System.currentTimeMillis();
            // Moving the simulated clock by the real gap lets delayed posts, such as the splash
            // tips, run as they would; lines typed 1500 ms apart move it 1500 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            System.out.println("> " + line.replace('\t', ' '));
            // Limit -1 keeps trailing empty fields, so "m\t" passes one empty argument instead of
            // none.
            String[] parts = line.split("\t", -1);
            // Matched against the whole line, so a button is pressed only when the line is exactly
            // its text.
            Button button = dialogButton(line);
            try {
                // "Back" is checked before buttons, so a dialog button labelled Back cannot be
                // pressed by its text.
                if (parts[0].equals("Back")) {
                    controller.get().onBackPressed();
                } else if (button != null) {
                    button.performClick();
                } else {
                    // The fields after the name become the string arguments of the JSBridge call.
                    GameRuntime.call(JSBridge.class.getName(), parts[0], Arrays.copyOfRange(parts, 1, parts.length));
                }
            } catch (Exception e) {
                // Prints the cause when the exception carries one, else the exception; the loop
                // then keeps reading.
                System.out.println("error     " + (e.getCause() != null ? e.getCause() : e));
            }
            // Runs after every line, even a failed one, so whatever the call did still prints.
            settle();
        }
        // Reached only once standard input ends.
        String png = System.getProperty("launcher.png");
        if (!png.isEmpty()) {
            savePng(png);
        }
    }

    /** The button of the dialog on screen that bears this text, if any. */
    private Button dialogButton(String text) {
        // Only a dialog still showing can match; a dismissed one stays in lastDialog but yields
        // null.
        if (lastDialog != null && lastDialog.isShowing()) {
            // Checked positive, neutral, negative; if two buttons share a text, the first in this
            // order wins.
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = lastDialog.getButton(which);
                if (button != null && text.contentEquals(button.getText())) {
                    return button;
                }
            }
        }
        return null;
    }

    private void start(Intent intent) throws Exception {
        // A previous activity still alive is paused, stopped and destroyed first, so only one runs
        // at a time.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("started   " + cls.getName() + " on " + intent.getComponent().flattenToShortString());
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // does.
        controller = Robolectric.buildActivity(cls, intent).setup();
        // The new activity has not been reported as finishing yet.
        finishReported = false;
        // Printed after setup because onCreate may replace GAME_URL with the stored Switch_Link.
        System.out.println("game on   " + Constants.GAME_URL);
    }

    /** Runs the main looper, then prints what the app did. */
    private void settle() throws Exception {
        // Runs every task due now on the main looper before anything is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records a kill of its own process; clearing the record reports it once.
        if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
            ShadowProcess.clearKilledProcesses();
            System.out.println("killed    the app's process (this host keeps running)");
        }
        Intent intent;
        // Drains every started intent: ones for this package are launched in place, with the
        // looper idled so their startup work runs; the rest are only printed.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName component = intent.getComponent();
            if (component != null && component.getPackageName().equals(app.getPackageName())) {
                start(intent);
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                System.out.println("intent    " + intent.getAction() + " " + intent.getDataString());
            }
        }
        // Read after any launches above, so it is the newest controller's activity.
        Activity activity = controller.get();
        if (activity.isFinishing() && !finishReported) {
            finishReported = true;
            System.out.println("finished  " + activity.getClass().getName());
            // A finishing activity is torn down the way Android would do it after finish.
            controller.pause().stop().destroy();
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // logIndex carries over between calls, so only lines written since the last settle print.
        for (; logIndex < logs.size(); logIndex++) {
            ShadowLog.LogItem item = logs.get(logIndex);
            if (SHOWN_TAGS.contains(item.tag)) {
                String label = item.tag.equals(GameRuntime.TAG) ? "JS" : item.tag.equals(LogProducerClient.TAG) ? "analytics" : "sdk";
                // The label is padded to 10 columns, e.g. "JS        " followed by the message.
                System.out.println(String.format("%-10s%s", label, item.msg));
            }
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a new dialog that is showing is announced and becomes the target for button text.
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            System.out.println("dialog    " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage()
                    + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "]");
        }
    }

    private void savePng(String path) throws Exception {
        View decor = controller.get().getWindow().getDecorView();
        // The screenshot takes the activity window's size.
        int width = decor.getWidth(), height = decor.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // The splash lives in its own dialog window, outside the activity's view tree, so it is
        // measured to the same size and drawn on top separately.
        if (MainActivity.mSplashDialog != null && MainActivity.mSplashDialog.isShowing()) {
            View splash = MainActivity.mSplashDialog.getWindow().getDecorView();
            splash.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            splash.layout(0, 0, width, height);
            splash.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // The quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved     " + path);
    }
}

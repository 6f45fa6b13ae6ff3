/*
 * Checks what JS gets back, and which calls reach MYXChannelSDK (read from its log tag), for each
 * channel-facing JSBridge method. Login answers a guest account filled from Constants and starts
 * an ad load. Logout answers at once, and with code "0" it makes the next login automatic. Pay
 * answers "1" or "0" by the SDK's paid flag and sets Constants.startPay. Share picks a code per
 * target, and the lifecycle steps reach the SDK in order.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.myx.sdk.MYXChannelSDK;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import utils.Constants;

/** Login, logout, role, pay, share and the lifecycle, through the channel SDK. */
public class ChannelTest extends AppTestBase {
    private static final String ROLE = "{\"dataType\":\"%s\",\"serverName\":\"S1\",\"serverId\":\"1\",\"roleName\":\"Ann\",\"roleID\":\"r1\",\"roleLevel\":\"3\"}";
    /**
     * A full order; the pay test sends partial orders to show which inputs get no answer.
     */
    private static final String ORDER = "{\"price\":\"6\",\"goodsId\":\"101\",\"goodsName\":\"Gems\",\"serverName\":\"S1\",\"serverId\":\"1\",\"roleName\":\"Ann\",\"roleID\":\"r1\",\"roleLevel\":\"3\",\"cpOrder\":\"o1\"}";

    @Test
    public void loginAnswersTheGuestAndLoadsAds() throws Exception {
        agree();
        call("sdkLogin");
        JSONObject back = answer();
        assertEquals("sdkLoginBack", back.getString("type"));
        assertEquals("0", back.getString("status"));
        // A guest name, which must also be kept in Constants.sdkUserName.
        assertTrue(back.getString("username").startsWith("guest_"));
        assertEquals(back.getString("username"), Constants.sdkUserName);
        assertTrue(back.getString("session").length() > 0 && back.getString("uid").length() > 0);
        assertEquals(Constants.GAME_VERSION, back.getString("version"));
        assertEquals(Constants.GAME_CHANNEL, back.getString("channel"));
        assertEquals(Constants.SERVER_CHANNEL, back.getString("serverChannel"));
        assertTrue(back.has("JGregistId"));
        // After login, the first rewarded-ad log line must report a loaded ad.
        assertTrue(logs("ATRewardVideoAd").get(0).endsWith("loaded"));
    }

    @Test
    public void loginFailsWhenTheChannelCouldNotStart() throws Exception {
        // An empty app id keeps the channel from starting, and login must then answer status "1"
        // with no other fields.
        Constants.SUPER_APP_ID = "";
        agree();
        call("sdkLogin");
        assertEquals("{\"type\":\"sdkLoginBack\",\"status\":\"1\"}", answer().toString());
    }

    @Test
    public void logoutWithoutOneAnswersAtOnceAndArmsAutoLogin() throws Exception {
        agree();
        call("sdkLoginOut", "0");
        assertEquals("{\"type\":\"sdkLoginOutBack\",\"status\":\"0\",\"code\":\"0\"}", answer().toString());
        // Marks earlier channel lines read so that only the two logins below are inspected.
        logs(MYXChannelSDK.TAG);
        call("sdkLogin");
        call("sdkLogin");
        List<String> calls = logs(MYXChannelSDK.TAG);
        // Only the first login after a code-"0" logout is automatic; the second one is normal.
        assertEquals("wdAutoLogin", calls.get(0));
        assertEquals("wdLogin", calls.get(1));
    }

    @Test
    public void logoutWithOneGoesThroughTheChannel() throws Exception {
        agree();
        // Set beforehand to show that a code-"1" logout clears it.
        Constants.startPay = true;
        call("sdkLoginOut", "1");
        assertEquals("{\"type\":\"sdkLoginOutBack\",\"status\":\"0\",\"code\":\"1\"}", answer().toString());
        assertTrue(logs(MYXChannelSDK.TAG).contains("wdLogout"));
        assertTrue(!Constants.startPay);
    }

    @Test
    public void submitRoleEntersTheGameAndAnswers() throws Exception {
        agree();
        call("sdkSubmitRole", String.format(ROLE, "2"));
        assertEquals("sdkSubmitRoleBack", answer().getString("type"));
        assertTrue(logs(MYXChannelSDK.TAG).contains("wdEnterGame 1 r1 Ann 3"));
        // An empty role string must get no answer.
        call("sdkSubmitRole", "");
        assertTrue(answers().isEmpty());
    }

    @Test
    public void payAnswersUnpaidOrPaid() throws Exception {
        agree();
        call("sdkPsy", ORDER);
        assertEquals("{\"type\":\"sdkPsyBack\",\"status\":\"1\"}", answer().toString());
        // An unpaid order leaves startPay false; the paid one below sets it.
        assertTrue(!Constants.startPay);
        MYXChannelSDK.getInstance().setPaid(true);
        call("sdkPsy", ORDER);
        assertEquals("{\"type\":\"sdkPsyBack\",\"status\":\"0\"}", answer().toString());
        assertTrue(Constants.startPay);
        // An order with no price, or a null price, must get no answer.
        call("sdkPsy", "{\"goodsId\":\"101\"}");
        call("sdkPsy", "{\"price\":null}");
        assertEquals("[]", answers().toString());
    }

    @Test
    public void shareGoesToEachTarget() throws Exception {
        agree();
        logs(MYXChannelSDK.TAG);
        call("share", "{\"shareTo\":\"WX\",\"url\":\"https://example.com/a.png\"}");
        call("share", "{\"shareTo\":\"QQ\",\"base64Image\":\"aW1n\"}");
        call("share", "{\"shareTo\":\"QQZONE\",\"url\":\"https://example.com/a.png\"}");
        // Expected codes: 56 for WX, 55 for QQ, 57 for QQZONE; WX and QQ go through wdShareImage
        // with a url or base64 image, QQZONE through wdShareContent.
        assertEquals("[wdShareImage 56 https://example.com/a.png, wdShareImage 55 aW1n, wdShareContent 57 https://example.com/a.png]",
                logs(MYXChannelSDK.TAG).toString());
        assertEquals(3, answers().size());
        // A share without a url or image, or without a target, must get no answer.
        call("share", "{\"shareTo\":\"WX\"}");
        call("share", "{\"url\":\"https://example.com/a.png\"}");
        assertTrue(answers().isEmpty());
    }

    @Test
    public void lifecycleReachesTheChannel() {
        // setup() already ran create and resume, and nothing read the channel lines since, so the
        // list starts with those two.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals("[onActivityCreate, onActivityResume, onActivityPause, onActivityStop, onActivityRestart, onActivityResume, onActivityPause, onActivityStop, onActivityDestroy]",
                logs(MYXChannelSDK.TAG).toString());
    }
}

/*
 * Checks through the game's calls that showRewardedAd answers status "0" once login has loaded an
 * ad, gives no answer to a repeat within a second, and answers "1" when no ad is ready.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Rewarded video. */
public class AdTest extends AppTestBase {

    @Test
    public void rewardedAdAnswersOncePerSecond() throws Exception {
        agree();
        call("sdkLogin");
        answers();
        call("showRewardedAd");
        assertEquals("{\"type\":\"showRewardedAdBack\",\"status\":\"0\"}", answer().toString());
        // A second call right away gets no answer at all; after the one-second sleep the next call
        // is answered again.
        call("showRewardedAd");
        assertTrue(answers().isEmpty());
        Thread.sleep(1000);
        call("showRewardedAd");
        assertEquals("0", answer().getString("status"));
    }

    @Test
    public void noAdReadyAnswersOne() throws Exception {
        call("showRewardedAd");
        assertEquals("{\"type\":\"showRewardedAdBack\",\"status\":\"1\"}", answer().toString());
        Thread.sleep(1000);
        // Agreeing without logging in loads no ad, so the answer is still "1".
        agree();
        call("showRewardedAd");
        assertEquals("1", answer().getString("status"));
    }
}

/*
 * Tests ActivatePayActivity against a local FormServer. It posts the order fields to the server
 * and pays the returned order text through PayTask on another thread. The result is posted to the
 * activity's handler as message 1. The test finds that message by polling the head of the main
 * looper's queue, where it waits unprocessed.
 */
package com.dalvedex.sherman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dalvedex.base.ExternalMethods;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private FormServer server;
    private Handler handler;

    @Before
    public void start() throws Exception {
        server = new FormServer("/tornadoAlipayGetSign");
        // lastOrderInfo is static and would survive from one test to the next.
        PayTask.lastOrderInfo = null;
        // This is the activity's private handler, which the posted result must target.
        handler = ReflectionHelpers.getField(AppActivityTest.launch(), "mHandler");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Message mainQueueHead() {
        // mMessages is the MessageQueue's private list head; null means nothing is queued.
        return ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
    }

    private Message waitForPayResult() throws InterruptedException {
        // Polls every 10 ms for up to 500 tries, about 5 seconds, because payment runs on another
        // thread; null means no result arrived.
        for (int tries = 0; tries < 500; tries++) {
            Message head = mainQueueHead();
            if (head != null)
                return head;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void paysTheSignedOrderAndPostsTheResult() throws Exception {
        server.answer = "app_id=2021&biz_content=signed&sign=abc";
        // The text up to '#' in the address is dropped, so only the server URL is used. The
        // seventh argument becomes the intention field and the last becomes productId.
        ExternalMethods.ActivatePayActivity("北区一服", "北区#" + server.url(), 1234, "player", "gold", 1, 1, "com.game.gold");

        Map<String, String> form = new HashMap<>();
        form.put("accountid", "1234");
        form.put("serverName", "北区一服");
        form.put("appId", "YOUR_ALIPAY_APP_ID");
        form.put("productId", "com.game.gold");
        form.put("intention", "1");
        assertEquals(form, server.forms.get(0));

        Message result = waitForPayResult();
        assertSame(handler, result.getTarget());
        assertEquals(1, result.what);
        assertEquals(PayTask.RESULT_NOT_PAID, ((Map<?, ?>) result.obj).get("resultStatus"));
        // The server's whole answer reaches payV2 unchanged.
        assertEquals(server.answer, PayTask.lastOrderInfo);
    }

    @Test
    public void stopsWhenTheServerGivesNoOrder() throws Exception {
        // an address without '#' is used whole
        ExternalMethods.ActivatePayActivity("s1", server.url(), 1, "player", "gold", 1, 0, "com.game.gold");
        // The seventh argument, 0 here, is sent as intention.
        assertEquals("0", server.forms.get(0).get("intention"));
        // An empty answer gives no order, so after a short wait nothing has reached PayTask and no
        // result is queued.
        Thread.sleep(100);
        assertNull(PayTask.lastOrderInfo);
        assertNull(mainQueueHead());
    }
}

/*
 * Sends the pay entry activity a paid and a cancelled PayResp, each through its own activity, and
 * reads the events both post from a listener on the default EventBus.
 */
package com.brivonia.wzhxl.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.JsPayStateBean;
import com.melrenia.des.utils.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** WeChat's pay callback reaches the app as event 6 with the payment's outcome and its extData. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Collects every MessageEvent posted to a bus it is registered on, in posting order; the
     * WeChat entry test reuses it.
     */
    public static class Listener {
        final List<MessageEvent> events = new ArrayList<>();

        /**
         * With no thread mode given, EventBus delivers on the posting thread, so each event is
         * added to the list during the post itself.
         */
        @Subscribe
        public void on(MessageEvent event) {
            events.add(event);
        }
    }

    @Test
    public void paidAndCancelledPaymentsAreReported() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp paid = new PayResp();
            paid.errCode = BaseResp.ErrCode.ERR_OK;
            // The test expects this string back unchanged from the event's getExData.
            paid.extData = "order-1";
            entry.onResp(paid);
            AppTestSupport.idle();
            assertTrue(entry.isFinishing());

            WXPayEntryActivity again = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp cancelled = new PayResp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            again.onResp(cancelled);
            AppTestSupport.idle();

            // One event per response: a cancelled payment is reported, not dropped.
            assertEquals(2, listener.events.size());
            JsPayStateBean first = (JsPayStateBean) listener.events.get(0).getMsg();
            assertEquals(6, listener.events.get(0).getWhat());
            assertTrue(first.isSuccess());
            assertEquals("order-1", first.getExData());
            assertEquals(false, ((JsPayStateBean) listener.events.get(1).getMsg()).isSuccess());
        } finally {
            // Unregistered in finally so that a failed assertion leaves no listener on the shared
            // bus.
            EventBus.getDefault().unregister(listener);
        }
    }
}

/*
 * Checks PresenterApplication.scheduleHangupTimers against orders built with a chosen end time.
 * Each test builds an OrderInfoBean whose server and local clocks agree and schedules on a Handler
 * bound to the main looper. It then moves Robolectric's paused main looper forward to see when
 * message 548 leaves the queue. Cases: the normal one-minute lead, a server clock ahead of the
 * device, and orders that were closed or are already over.
 */
package com.brivonia.wzhxl.module_chat.rtc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.util.ExtendChatKt;
import com.melrenia.des.common.model.OrderInfoBean;
import com.melrenia.des.common.model.OrderVideoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The order-end timers of a call: the renewal reminder (548) comes a minute before the end, unless the user closed it. */
@RunWith(RobolectricTestRunner.class)
public class HangupTimersTest {
    /** The app reads its server once per test JVM: point it at the stand-in before the order's services load. */
    @Before
    public void pointAtServer() {
        AppTestSupport.server();
    }

    /**
     * Builds an order whose current video order ends millis after now. Server and local times are
     * both set to now, so the scheduler sees no clock offset; a negative millis gives an order
     * that has already ended.
     */
    private static OrderInfoBean endingIn(String orderNo, long millis) {
        long now = System.currentTimeMillis();
        OrderInfoBean order = new OrderInfoBean();
        order.setCurrentTimeServer(now);
        order.setCurrentTimeLocation(now);
        OrderVideoBean current = new OrderVideoBean();
        current.setOrderNo(orderNo);
        current.setEndTimeLong(now + millis);
        order.setCurrentVaildOrder(current);
        return order;
    }

    @Test
    public void theRenewalReminderFiresOneMinuteBeforeTheOrderEnds() {
        Handler chat = new Handler(Looper.getMainLooper());
        // With ten minutes to the end, the reminder is due at minute nine. So it is queued at
        // once, still pending after eight minutes of looper time, and gone after nine minutes and
        // a second, once delivered.
        PresenterApplication.INSTANCE.scheduleHangupTimers(endingIn("HT-1", 10 * 60_000L), chat);
        assertTrue(chat.hasMessages(548));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        assertTrue(chat.hasMessages(548));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1));
        assertFalse(chat.hasMessages(548));
    }

    @Test
    public void aDeviceClockBehindTheServersMovesNoTimer() {
        Handler chat = new Handler(Looper.getMainLooper());
        // The server runs five minutes ahead. After the sync the order ends ten minutes after
        // server time, so the reminder is still nine minutes of elapsed time away and must be
        // pending at minute eight, not pulled earlier by the offset.
        long server = System.currentTimeMillis() + 5 * 60_000L;
        OrderInfoBean order = endingIn("HT-4", 0);
        ExtendChatKt.syncOrderCurrentTime(String.valueOf(server), order, System.currentTimeMillis());
        order.getCurrentVaildOrder().setEndTimeLong(server + 10 * 60_000L);
        PresenterApplication.INSTANCE.scheduleHangupTimers(order, chat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        assertTrue(chat.hasMessages(548));
    }

    @Test
    public void aClosedReminderOrAnEndedOrderSchedulesNothing() {
        Handler chat = new Handler(Looper.getMainLooper());
        OrderInfoBean closed = endingIn("HT-2", 10 * 60_000L);
        closed.setClickClose(true);
        PresenterApplication.INSTANCE.scheduleHangupTimers(closed, chat);
        assertFalse(chat.hasMessages(548));
        assertFalse(chat.hasMessages(550));

        // An order that ended a minute ago leaves no reminder to queue on the same handler.
        PresenterApplication.INSTANCE.scheduleHangupTimers(endingIn("HT-3", -60_000L), chat);
        assertFalse(chat.hasMessages(548));
    }
}

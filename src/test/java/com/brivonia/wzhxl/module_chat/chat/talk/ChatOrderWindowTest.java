/*
 * Checks how an order's time window decides whether the chat input is open. An order starting
 * tomorrow shows the not-started banner in place of the bottom bar and refuses a send before
 * showing or sending it. Advancing the main looper's clock opens the input at ten minutes before
 * the start. An order whose end time is pushed into the past on the server fails a send, and after
 * the end time is restored, the fail icon resends the same row.
 */
package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.R;
import com.melrenia.des.common.model.MsgInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** The order's time window decides whether the user may type: an order that has not begun keeps the input closed and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class ChatOrderWindowTest {
    @Test
    public void anOrderStartingTomorrowShowsNotStartedInsteadOfTheInputAndSendsNothing() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_LATER);
        // The not-started banner replaces the bottom bar; both depend on the order's times, loaded
        // after the chat opens.
        await(() -> chat.getBinding().linTalkFirst.getVisibility() == View.VISIBLE);
        assertEquals("咨询未开始，暂不支持进行对话", chat.getBinding().tvTalk.getText().toString());
        assertEquals(View.GONE, chat.getBinding().linChatBottom.getVisibility());

        // A text sent anyway (what the input's send does) is refused before it is shown or sent (sendOrderMsg).
        chat.getBinding().chatEdit.setText("提前打个招呼");
        // Called directly because the bottom bar with its send button is hidden for this order.
        chat.sendInputText();
        // Real time passes first so any send run off the main thread would have reached the server
        // before the checks.
        Thread.sleep(300);
        AppTestSupport.idle();
        assertFalse(ChatTestSupport.listShows(chat, "提前打个招呼"));
        assertNull(server.find("messages", "content", "提前打个招呼"));
    }

    @Test
    public void theInputOpensTenMinutesBeforeTheOrderStarts() throws Exception {
        AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_LATER);
        await(() -> chat.getBinding().linTalkFirst.getVisibility() == View.VISIBLE);
        // Time left until the input should open: the start minus now minus ten minutes. For a
        // start 24 hours away, that is 23 h 50 min.
        long opensIn = Long.parseLong(chat.getOrderInfo().getOrderInfoRoomBean().getStartTimestamp())
                - System.currentTimeMillis() - Duration.ofMinutes(10).toMillis();
        // Advancing the main looper to one minute before that point must leave the bottom bar
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opensIn).minusMinutes(1));
        assertEquals(View.GONE, chat.getBinding().linChatBottom.getVisibility());
        // Two more minutes take the clock one minute past the opening point, so the bar shows, the
        // banner goes and canChat becomes "1".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(View.VISIBLE, chat.getBinding().linChatBottom.getVisibility());
        assertEquals(View.GONE, chat.getBinding().linTalkFirst.getVisibility());
        assertEquals("1", chat.getOrderInfo().getCanChat());
    }

    @Test
    public void aTextRefusedAfterTheOrderEndedGoesOutAgainFromItsFailIcon() throws Exception {
        StubServer server = AppTestSupport.signedIn(ChatTestSupport.OWN_MOBILE);
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.OWN_ORDER);
        // The original end time is kept so the finally block can restore it.
        String end = server.find("consultOrders", "orderNo", ChatTestSupport.OWN_ORDER).get("endTimestamp").getAsString();
        MsgInfoBean[] sent = new MsgInfoBean[1];
        // The order ends while the chat is open: the server refuses the text and it is marked failed.
        server.set("consultOrders", "orderNo", ChatTestSupport.OWN_ORDER, "endTimestamp", String.valueOf(System.currentTimeMillis() - 1000));
        try {
            chat.getBinding().chatEdit.setText("续约后再发一次");
            chat.getBinding().tvChatSent.performClick();
            await(() -> {
                for (Object item : chat.getChatAdapter().getData()) {
                    if (item instanceof MsgInfoBean && "续约后再发一次".equals(((MsgInfoBean) item).getContent())) sent[0] = (MsgInfoBean) item;
                }
                // Status "2" marks the text as failed in the list.
                return sent[0] != null && "2".equals(sent[0].getStatus());
            });
        } finally {
            // Restored even when the wait fails, because other tests and the resend below rely on
            // the order still running.
            server.set("consultOrders", "orderNo", ChatTestSupport.OWN_ORDER, "endTimestamp", end);
        }
        assertNull(server.find("messages", "content", "续约后再发一次"));

        // The order runs again (renewed): the fail icon sends the same message once more.
        int position = chat.getChatAdapter().getData().indexOf(sent[0]) + chat.getChatAdapter().getHeaderLayoutCount();
        // The failed row's fail icon is visible, and tapping it resends that row's message.
        View fail = AppTestSupport.row(chat.getBinding().rvChatList, position).findViewById(R.id.img_chat_fail);
        assertEquals(View.VISIBLE, fail.getVisibility());
        fail.performClick();
        await(() -> server.find("messages", "content", "续约后再发一次") != null && "1".equals(sent[0].getStatus()));
        // The resend reuses the failed row and adds no new one, so the text appears in the list
        // exactly once.
        assertEquals(1, chat.getChatAdapter().getData().stream()
                .filter(i -> i instanceof MsgInfoBean && "续约后再发一次".equals(((MsgInfoBean) i).getContent())).count());
    }
}

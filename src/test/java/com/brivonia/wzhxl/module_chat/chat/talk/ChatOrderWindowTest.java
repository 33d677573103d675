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
        await(() -> chat.getBinding().linTalkFirst.getVisibility() == View.VISIBLE);
        assertEquals("咨询未开始，暂不支持进行对话", chat.getBinding().tvTalk.getText().toString());
        assertEquals(View.GONE, chat.getBinding().linChatBottom.getVisibility());

        // A text sent anyway (what the input's send does) is refused before it is shown or sent (sendOrderMsg).
        chat.getBinding().chatEdit.setText("提前打个招呼");
        chat.sendInputText();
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
        long opensIn = Long.parseLong(chat.getOrderInfo().getOrderInfoRoomBean().getStartTimestamp())
                - System.currentTimeMillis() - Duration.ofMinutes(10).toMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opensIn).minusMinutes(1));
        assertEquals(View.GONE, chat.getBinding().linChatBottom.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(View.VISIBLE, chat.getBinding().linChatBottom.getVisibility());
        assertEquals(View.GONE, chat.getBinding().linTalkFirst.getVisibility());
        assertEquals("1", chat.getOrderInfo().getCanChat());
    }
}

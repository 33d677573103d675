package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order's time window decides whether the user may type: an order that has not begun keeps the input closed. */
@RunWith(RobolectricTestRunner.class)
public class ChatOrderWindowTest {
    @Test
    public void anOrderStartingTomorrowShowsNotStartedInsteadOfTheInput() throws Exception {
        AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_LATER);
        await(() -> chat.getBinding().linTalkFirst.getVisibility() == View.VISIBLE);
        assertEquals("咨询未开始，暂不支持进行对话", chat.getBinding().tvTalk.getText().toString());
        assertEquals(View.GONE, chat.getBinding().linChatBottom.getVisibility());
    }
}

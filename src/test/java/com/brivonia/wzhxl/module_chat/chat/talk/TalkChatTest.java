package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The talk chat (route /chat/TChatActivity, the talk app types' chat): the order loads, its consultant titles it, and a text is sent. */
@RunWith(RobolectricTestRunner.class)
public class TalkChatTest {
    @Test
    public void theTalkRouteOpensTheOrdersChatAndSends() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        TChatActivity chat = AppTestSupport.open(AppTestSupport.host(), () -> ARouter.getInstance().build("/chat/TChatActivity")
                .withString("orderInfoBean", "{\"orderNo\":\"" + ChatTestSupport.ORDER_NOW + "\"}").navigation(), TChatActivity.class);
        await(() -> chat.getOrderInfo() != null && chat.getOrderInfo().getConsultantuser() != null);
        // The title names the order's consultant.
        await(() -> chat.getBinding().tvNavbarTitle.getText().toString().startsWith("咨询师：周明"));
        // The running order allows chat, so the input bar shows.
        assertEquals(View.VISIBLE, chat.getBinding().linChatBottom.getVisibility());
        chat.getBinding().chatEdit.setText("想约一次倾诉");
        chat.getBinding().tvChatSent.performClick();
        await(() -> server.find("messages", "content", "想约一次倾诉") != null);
    }
}

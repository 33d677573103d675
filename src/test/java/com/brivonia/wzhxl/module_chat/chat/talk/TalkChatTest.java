package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.R;
import com.melrenia.des.common.uplog.PostLogBean;
import com.melrenia.des.utils.ManageWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.box.BoxManager;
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

    @Test
    public void keepingHiddenInTheWorkStatePromptLogsTheOfflineReply() throws Exception {
        AppTestSupport.signedIn();
        TChatActivity chat = AppTestSupport.open(AppTestSupport.host(), () -> ARouter.getInstance().build("/chat/TChatActivity")
                .withString("orderInfoBean", "{\"orderNo\":\"" + ChatTestSupport.ORDER_NOW + "\"}").navigation(), TChatActivity.class);
        await(() -> chat.getOrderInfo() != null && chat.getOrderInfo().getConsultantuser() != null);
        // The store of the logs, as the main screen opens it.
        BoxManager.INSTANCE.initBoxStore(chat);
        BoxManager.INSTANCE.getPostLogBox().removeAll();
        chat.showWorkStatePop(ManageWord.INSTANCE.lastWordState(), "");
        AppTestSupport.idle();
        // 保持隐身: the reader's position is kept and the choice is logged as the offline reply.
        ChatTestSupport.inWindows(chat, R.id.tv_work_offline).performClick();
        assertEquals(1, chat.getScrollPosition());
        List<PostLogBean> logs = BoxManager.INSTANCE.getPostLogBox().getAll();
        assertEquals("app_chat_work_pop_offline", logs.get(logs.size() - 1).getEventKey());
    }
}

package com.brivonia.wzhxl.module_chat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.chat.model.MsgTimeBean;
import com.brivonia.wzhxl.module_chat.chat.talk.ChatActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrenia.des.common.model.MsgInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** How arriving messages join the open chat: one row per msgUid, and a time row before a message after a long pause. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageRulesTest {
    private static MsgInfoBean text(String uid, long time, String content) {
        MsgInfoBean msg = new MsgInfoBean();
        msg.setMsgUid(uid);
        msg.setMsgTimestamp(String.valueOf(time));
        msg.setContent(content);
        msg.setMsgClassify("1");
        msg.setMsgType("1");
        msg.setStatus("1");
        return msg;
    }

    @Test
    public void aRepeatedMessageIsShownOnceAndALatePauseGetsATimeRow() throws Exception {
        AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        PresenterChat presenter = chat.getMPresenter();
        // A list of rows as the history step builds it (no adapter), so history still loading does not interfere.
        List<MultiItemEntity> rows = new ArrayList<>();
        long t = System.currentTimeMillis();

        assertTrue(presenter.prepareAndAddMsg(text("r-1", t, "第一条"), chat.getOrderInfo(), rows, null));
        int after = rows.size();
        assertFalse(presenter.prepareAndAddMsg(text("r-1", t, "第一条"), chat.getOrderInfo(), rows, null));
        assertEquals(after, rows.size());

        // Six minutes later: a time row goes in first, then the message.
        assertTrue(presenter.prepareAndAddMsg(text("r-2", t + 6 * 60_000L, "第二条"), chat.getOrderInfo(), rows, null));
        assertTrue(rows.get(rows.size() - 2) instanceof MsgTimeBean);
        assertEquals("第二条", ((MsgInfoBean) rows.get(rows.size() - 1)).getContent());

        // A minute after that: no time row.
        assertTrue(presenter.prepareAndAddMsg(text("r-3", t + 7 * 60_000L, "第三条"), chat.getOrderInfo(), rows, null));
        assertEquals("第二条", ((MsgInfoBean) rows.get(rows.size() - 2)).getContent());
    }
}

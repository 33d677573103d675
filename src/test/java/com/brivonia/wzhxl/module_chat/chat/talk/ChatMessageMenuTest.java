/*
 * Sends texts through the chat's input and opens each one's long-press menu on its bubble. Recall,
 * delete, choose-then-delete and quote each have one test, checked against the server's message
 * record and the chat list. The send helper waits until the server holds the text and the local
 * copy has status "1", so every menu action starts from a message the server knows.
 */
package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.R;
import com.melrenia.des.common.model.MsgInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A sent message's long-press menu in the chat screen: recall and delete reach the server with the message's server id. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageMenuTest {
    @Test
    public void aSentTextIsRecalledFromItsMenu() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        MsgInfoBean msg = send(server, chat, "这条发错了，撤回");

        menu(chat, msg, R.id.tv_msg_reback);

        // The server marks a recalled message by adding a recallStatus field to its stored record.
        await(() -> server.find("messages", "content", "这条发错了，撤回").has("recallStatus"));
        // The row's own bean becomes recalled too, and its type 800 is the recalled-message
        // display.
        await(() -> "1".equals(msg.getRecallStatus()));
        assertEquals(800, msg.getType());
    }

    @Test
    public void theMenusDeleteRemovesTheTextFromTheListAndTheServer() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        MsgInfoBean msg = send(server, chat, "这条删掉");

        menu(chat, msg, R.id.tv_msg_delete);

        // A delete adds a "deleted" field to the server's record; the row must then leave the
        // list, with selection mode still off.
        await(() -> server.find("messages", "content", "这条删掉").has("deleted"));
        await(() -> !ChatTestSupport.listShows(chat, "这条删掉"));
        assertFalse(chat.getChatAdapter().getSelectMode());
    }

    @Test
    public void theMenusChooseSelectsTheTextAndTheDeleteBarDeletesIt() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        MsgInfoBean msg = send(server, chat, "选中再删");

        // The menu's choose starts the selection with this message chosen; the delete bar deletes what is chosen.
        menu(chat, msg, R.id.tv_msg_choose);
        // Choose turns selection mode on, and the message stays in the list until the delete bar
        // is used.
        assertTrue(chat.getChatAdapter().getSelectMode());
        assertTrue(ChatTestSupport.listShows(chat, "选中再删"));
        chat.getBinding().tvChatDel.performClick();

        await(() -> server.find("messages", "content", "选中再删").has("deleted"));
        await(() -> !ChatTestSupport.listShows(chat, "选中再删"));
        assertFalse(chat.getChatAdapter().getSelectMode());
    }

    @Test
    public void aQuotedReplyGoesOutWithTheQuotedMessagesId() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        MsgInfoBean msg = send(server, chat, "先说这句");

        menu(chat, msg, R.id.tv_msg_quote);
        // Quote opens the quote bar above the input; the next send carries the quote and closes
        // the bar again.
        assertEquals(View.VISIBLE, chat.getBinding().linChatQuote.getVisibility());
        send(server, chat, "回的是上一句");

        // The quoted message's msgUid goes out as referContent.referMsgUid of the reply.
        assertEquals(msg.getMsgUid(), server.find("messages", "content", "回的是上一句")
                .getAsJsonObject("referContent").get("referMsgUid").getAsString());
        assertEquals(View.GONE, chat.getBinding().linChatQuote.getVisibility());
    }

    private static MsgInfoBean send(StubServer server, ChatActivity chat, String text) throws Exception {
        chat.getBinding().chatEdit.setText(text);
        chat.getBinding().tvChatSent.performClick();
        // Waits for the server's copy first, so the list scan below runs after the send has been
        // handled.
        await(() -> server.find("messages", "content", text) != null);
        MsgInfoBean sent = null;
        for (Object item : chat.getChatAdapter().getData()) {
            if (item instanceof MsgInfoBean && text.equals(((MsgInfoBean) item).getContent())) sent = (MsgInfoBean) item;
        }
        // The lambda below needs an effectively final variable, so the loop's last match is copied
        // into one.
        MsgInfoBean msg = sent;
        // Status "1" on the local bean means the send was confirmed; the menu tests act only after
        // that.
        await(() -> "1".equals(msg.getStatus()));
        return msg;
    }

    /** Long-presses the message's bubble and taps that item of the menu it opens. */
    private static void menu(ChatActivity chat, MsgInfoBean msg, int item) throws Exception {
        // The data index is shifted by the adapter's header count to get the row's position in the
        // RecyclerView.
        int position = chat.getChatAdapter().getData().indexOf(msg) + chat.getChatAdapter().getHeaderLayoutCount();
        AppTestSupport.row(chat.getBinding().rvChatList, position).findViewById(R.id.bubble_chat).performLongClick();
        AppTestSupport.idle();
        // The menu opens in a popup window, so its items are looked up through the window manager.
        View tap = ChatTestSupport.inWindows(chat, item);
        tap.performClick();
        AppTestSupport.idle();
    }
}

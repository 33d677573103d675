/*
 * Taps each button of the chat's input bar on a running order and checks the panel each one opens.
 * Voice swaps the text box for the hold-to-talk frame and back. The emoji panel is searched for in
 * the popup windows, and the common-phrases fragment is used to add, choose and send a phrase,
 * with the server's message store checked for it. Reopening the same chat must list the stored
 * phrase again, so the phrase outlives the screen.
 */
package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.R;
import com.brivonia.wzhxl.module_chat.chat.FragmentChatWord;
import com.brivonia.wzhxl.module_chat.databinding.ActivityChatTalkBinding;
import com.brivonia.wzhxl.module_chat.databinding.FragmentChatWordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The input bar's buttons: voice swaps the text box for hold-to-talk; 表情 puts an emoji in the text box and its delete key
 * takes it out whole; 常用语 opens the phrases, where one is added and sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInputPanelsTest {
    @Test
    public void theInputButtonsOpenTheirPanelsAndAnAddedPhraseIsSent() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        ActivityChatTalkBinding bar = chat.getBinding();

        // The first tap shows the hold-to-talk frame and hides the text box; the second tap at 540
        // brings the text box back.
        bar.imgChatVoice.performClick();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, bar.fraTalkInput.getVisibility());
        assertEquals(View.GONE, bar.chatEdit.getVisibility());
        bar.imgChatVoice.performClick();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, bar.chatEdit.getVisibility());

        bar.imgChatEmj.performClick();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, bar.fraChatFun.getVisibility());
        // The emoji list lives in a popup window rather than in the activity's layout, so it is
        // found through the window manager and polled until it is attached.
        await(() -> ChatTestSupport.inWindows(chat, R.id.rv_emoji_item) != null);
        RecyclerView emojis = (RecyclerView) ChatTestSupport.inWindows(chat, R.id.rv_emoji_item);
        AppTestSupport.row(emojis, 0).performClick();
        // A chosen emoji goes into the text box as one bracketed token, for example "[smile]".
        assertTrue(bar.chatEdit.getText().toString().matches("\\[[^\\]]+]"));
        // The last emoji item is the delete key: one tap removes the whole bracketed token and
        // leaves the box empty, not a token missing its last character.
        AppTestSupport.row(emojis, emojis.getAdapter().getItemCount() - 1).performClick();
        assertEquals("", bar.chatEdit.getText().toString());

        bar.imgChatWord.performClick();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, bar.fraChatFun.getVisibility());
        FragmentChatWord words = chat.getChatWordFragment();
        assertTrue(words.isVisible());
        // The fragment's binding is null until its view is created, and the add button appears
        // only after its list has loaded, so the test waits for both.
        await(() -> words.getBinding() != null && words.getBinding().wordAddCenterLayout.getVisibility() == View.VISIBLE);
        FragmentChatWordBinding panel = words.getBinding();
        panel.wordAddCenterLayout.performClick();
        AppTestSupport.idle();
        ((EditText) ChatTestSupport.inWindows(chat, R.id.et_word)).setText("今晚八点方便通话吗");
        ChatTestSupport.inWindows(chat, R.id.tv_word_create).performClick();
        AppTestSupport.idle();
        // Tapping the first row chooses the phrase, and the panel's send button then sends it as a
        // chat message.
        AppTestSupport.row(panel.chatWordRecycler, 0).findViewById(R.id.fra_word_content).performClick();
        AppTestSupport.idle();
        panel.sentText.performClick();
        await(() -> server.find("messages", "content", "今晚八点方便通话吗") != null);

        // Tapped again, 常用语 closes its panel.
        bar.imgChatWord.performClick();
        assertEquals(View.GONE, bar.fraChatFun.getVisibility());

        // The phrase is kept: the same chat opened again lists it.
        ChatActivity again = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        again.getBinding().imgChatWord.performClick();
        // The reopened chat must list exactly one phrase, the one added above, once its panel has
        // loaded.
        await(() -> again.getChatWordFragment().getBinding() != null
                && again.getChatWordFragment().getBinding().chatWordRecycler.getAdapter().getItemCount() == 1);
        assertEquals("今晚八点方便通话吗", ((TextView) AppTestSupport.row(again.getChatWordFragment().getBinding().chatWordRecycler, 0)
                .findViewById(R.id.tv_word_content)).getText().toString());
    }
}

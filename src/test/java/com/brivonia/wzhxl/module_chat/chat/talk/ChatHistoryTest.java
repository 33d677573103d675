package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.melrenia.des.common.model.MsgInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** History paging: the chat opens with the newest page (50); scrolled up to its top, the page before comes in above. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {
    @Test
    public void scrollingToTheTopLoadsTheOlderPage() throws Exception {
        StubServer server = AppTestSupport.signedIn(ChatTestSupport.OWN_MOBILE);
        String consultant = ChatTestSupport.consultantSession(server);
        for (int i = 1; i <= 55; i++) {
            AppTestSupport.get("wwyy/zixun/mqttIm/message/sendMessage?targetId=u0004&msgClassify=1&msgType=1&content="
                    + URLEncoder.encode("第" + i + "条", StandardCharsets.UTF_8), consultant);
            Thread.sleep(2);
        }
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.OWN_ORDER);
        await(() -> ChatTestSupport.listShows(chat, "第55条"));
        assertTrue(ChatTestSupport.listShows(chat, "第6条"));
        assertFalse(ChatTestSupport.listShows(chat, "第5条"));

        // The first page's loading gate reopens after 210 ms; then the list is scrolled up to its header.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = chat.getBinding().rvChatList;
        list.scrollToPosition(0);
        AppTestSupport.row(list, 0);
        await(() -> ChatTestSupport.listShows(chat, "第1条"));
        // Oldest first: the older page sits above the first one, each in time order.
        List<String> texts = new ArrayList<>();
        for (Object item : chat.getChatAdapter().getData()) {
            if (item instanceof MsgInfoBean && String.valueOf(((MsgInfoBean) item).getContent()).matches("第\\d+条")) texts.add(((MsgInfoBean) item).getContent());
        }
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 55; i++) expected.add("第" + i + "条");
        assertEquals(expected, texts);
    }
}

/*
 * Exercises the consult chat's send paths against the stub server: typed text, a picked picture, a
 * picture whose upload fails, a recorded voice, and a tap on a sent picture. The media tests skip
 * the picker and the recorder and call the presenter's sentMediaMsg and sentVoiceMsg directly,
 * passing the opened chat's order info and handler. The checks read the server's stored messages
 * by field, the conversation history seen from the consultant's session, or the chat adapter's
 * rows.
 */
package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.R;
import com.brivonia.wzhxl.module_chat.audio.data.AudioFileInfo;
import com.google.gson.JsonElement;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.model.MsgInfoBean;
import com.brivonia.wzhxl.module_chat.chat.model.MatisseResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** Consult chat (/chat/ChatActivity from ARouterUtil.openChat): the order's consultant, then a text sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class ConsultChatTest {
    @Test
    public void aRunningOrderOpensItsChatAndATypedTextIsSent() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        // The order and its consultant load asynchronously, so the title is awaited rather than
        // read at once.
        await(() -> chat.getBinding().tvNavbarTitle.getText().toString().startsWith("咨询师：周明"));
        // The seed order runs now, so the server allows chat (canChat "1") and the input bar shows.
        assertEquals(View.VISIBLE, chat.getBinding().linChatBottom.getVisibility());

        chat.getBinding().chatEdit.setText("周老师您好，我想聊聊最近的睡眠");
        chat.getBinding().tvChatSent.performClick();
        // After idling, listShows is asserted without waiting, so the sent row must appear in the
        // list before the server has stored it; the server side is awaited on its own.
        AppTestSupport.idle();

        assertTrue(ChatTestSupport.listShows(chat, "周老师您好，我想聊聊最近的睡眠"));
        await(() -> server.find("messages", "content", "周老师您好，我想聊聊最近的睡眠") != null);
        // The input field is cleared once the text is sent.
        assertEquals("", chat.getBinding().chatEdit.getText().toString());
        // Opened again, the chat shows the sent text from history on the user's own side (right).
        ChatActivity reopened = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        await(() -> ChatTestSupport.listShows(reopened, "周老师您好，我想聊聊最近的睡眠"));
        for (Object item : reopened.getChatAdapter().getData()) {
            // Every row with this text must be right-side; the await above guarantees at least one
            // such row, so this loop cannot pass without checking anything.
            if (item instanceof MsgInfoBean && "周老师您好，我想聊聊最近的睡眠".equals(((MsgInfoBean) item).getContent()))
                assertEquals(reopened.getMPresenter().getMagAdapterTypeRight(), ((MsgInfoBean) item).getType());
        }
    }

    @Test
    public void aPickedPictureIsUploadedThenSentWithItsUrl() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        sendPicture(chat, "room.png");
        await(() -> server.find("messages", "msgType", "3") != null);
        // The stored message must carry a server files/ url, so the upload finished before the
        // send and a local path was not sent.
        assertTrue(server.find("messages", "msgType", "3").toString().contains("files/"));
    }

    @Test
    public void aPictureWhoseUploadFailsIsMarkedFailed() throws Exception {
        AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        // The picked file is gone by the time it goes up: its upload request fails.
        MatisseResultBean picked = new MatisseResultBean();
        // The file is never written, so the path points at nothing when the upload reads it.
        picked.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getAbsolutePath());
        chat.getMPresenter().sentMediaMsg(Collections.singletonList(picked), chat.getOrderInfo(), chat.getHandler(), null);
        // Waits for a picture row (msgType "3") whose status has become "2", the state this test
        // takes as failed.
        await(() -> chat.getChatAdapter().getData().stream().anyMatch(item -> item instanceof MsgInfoBean
                && "3".equals(((MsgInfoBean) item).getMsgType()) && "2".equals(((MsgInfoBean) item).getStatus())));
    }

    @Test
    public void aRecordedVoiceIsUploadedThenSentWithItsUrl() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.m4a");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            // 2048 zero bytes give the upload a non-empty file whose size matches the 2048 passed
            // to AudioFileInfo below.
            out.write(new byte[2048]);
        }
        long now = System.currentTimeMillis();
        AudioFileInfo record = new AudioFileInfo(1, "voice", 2048, now, now, 1, voice.getAbsolutePath(), "m4a", 3000, 44100, 1, 128000, false, true);

        // What the recorder's stop hands the presenter (BaseChatActivity.startVoiceRecording's onStopped).
        chat.getMPresenter().sentVoiceMsg(record, chat.getOrderInfo(), chat.getHandler(), null);
        // Sent once, after the upload, with the uploaded file's url (in this conversation: other tests' voices stay on the server).
        String session = ChatTestSupport.consultantSession(server);
        String myKey = UserInfoCache.INSTANCE.getCachedUser().getUserKey();
        // Once at least one voice is in the history, callsInFlightLand lets any requests still
        // running finish, so a second send would raise the count above 1.
        await(() -> !voices(session, myKey).isEmpty());
        AppTestSupport.callsInFlightLand();
        List<String> sent = voices(session, myKey);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains("files/"));
    }

    /** The voice messages of the consultant's conversation with that user, as the server's history gives them. */
    private static List<String> voices(String session, String userKey) {
        List<String> voices = new ArrayList<>();
        try {
            for (JsonElement row : ChatTestSupport.history(session, userKey).getAsJsonArray("data")) {
                // Only rows with msgType "2" are kept, each as its whole JSON text, so the url
                // check below can search it.
                if ("2".equals(row.getAsJsonObject().get("msgType").getAsString())) voices.add(row.toString());
            }
        } catch (Exception e) {
            // The exception is wrapped because voices is called inside await's lambda, which
            // cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
        return voices;
    }

    @Test
    public void aTappedPictureOpensInTheViewer() throws Exception {
        AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        sendPicture(chat, "view.png");
        List<MsgInfoBean> media = new ArrayList<>();
        await(() -> {
            media.clear();
            for (Object item : chat.getChatAdapter().getData()) {
                // Pictures ("3") and videos ("5") are gathered in list order, the same set the
                // viewer pages through.
                if (item instanceof MsgInfoBean && List.of("3", "5").contains(((MsgInfoBean) item).getMsgType())) media.add((MsgInfoBean) item);
            }
            // The newest media row must reach status "1" before the tap; the test takes the
            // picture it just sent to be the last media row.
            return !media.isEmpty() && "1".equals(media.get(media.size() - 1).getStatus());
        });
        MsgInfoBean picture = media.get(media.size() - 1);
        // Header views sit ahead of the data, so the row index is the data index plus the header
        // count.
        int position = chat.getChatAdapter().getData().indexOf(picture) + chat.getChatAdapter().getHeaderLayoutCount();
        AppTestSupport.row(chat.getBinding().rvChatList, position).findViewById(R.id.fra_chat_media).performClick();
        AppTestSupport.idle();

        // The viewer pages through the chat's pictures and videos, opened at the tapped one.
        ViewPager pager = (ViewPager) ChatTestSupport.inWindows(chat, R.id.vp_photo);
        // With three media rows the viewer has three pages and opens at index 2, the last one,
        // which was tapped.
        assertEquals(media.size(), pager.getAdapter().getCount());
        assertEquals(media.size() - 1, pager.getCurrentItem());
    }

    /** A picture as the picker's result hands it to the presenter (BaseChatActivity.mediaPickerLauncher). */
    private static void sendPicture(ChatActivity chat, String name) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40×30 PNG is written, so the file holds a valid image and not an empty one.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MatisseResultBean picked = new MatisseResultBean();
        picked.setPath(picture.getAbsolutePath());
        // Marked as a picture rather than a video, which is why sent pictures appear with msgType
        // "3".
        picked.setVideo(false);
        chat.getMPresenter().sentMediaMsg(Collections.singletonList(picked), chat.getOrderInfo(), chat.getHandler(), null);
    }
}

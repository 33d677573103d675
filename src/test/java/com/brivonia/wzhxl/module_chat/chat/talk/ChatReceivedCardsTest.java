/*
 * Drives messages the consultant sends into the user's open chat and checks what tapping them
 * does. Each test goes through received, which posts the message to the stub server under the
 * consultant's session, opens the chat on OWN_ORDER and waits for the row; tap then finds that
 * row's view in the RecyclerView and clicks it. Voice tests read AudioPlayerNew's playing flag and
 * playing message id, while ShadowMediaPlayer supplies each voice file's duration and any
 * scheduled error. The chat opened last is kept in a field so that lifecycle calls and popup
 * lookups can reach it.
 */
package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.R;
import com.brivonia.wzhxl.module_chat.audio.AudioPlayerNew;
import com.google.gson.JsonObject;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** What the consultant sends, tapped in the chat: a voice message plays (a second tap stops it), its menu switches playback to the earpiece (EarSpeakerPopup); a consultant card opens its page (zixun pages: the main screen's consult tab). */
@RunWith(RobolectricTestRunner.class)
public class ChatReceivedCardsTest {
    /**
     * Set only by received and read by tap and the tests, so a test must call received before tap;
     * it always holds the chat opened most recently.
     */
    private ChatActivity opened;

    /** The voice player lives for the whole JVM. */
    @After
    public void stopTheVoice() {
        // AudioPlayerNew is a singleton, so a voice left playing or a leftover state listener
        // would leak into the next test.
        if (AudioPlayerNew.INSTANCE.isPlaying().get()) AudioPlayerNew.INSTANCE.stopPlaying();
        AudioPlayerNew.INSTANCE.setOnStateChange(null);
        // commit writes the removal at once, so the next test's getBoolean falls back to its own
        // default instead of reading this test's earpiece choice.
        ExtendUtilFunsKt.getSpf().remove("spf_msg_ear").commit();
    }

    @Test
    public void aVoiceMessagePlaysWhenTappedAndStopsOnTheNextTap() throws Exception {
        // ShadowMediaPlayer.MediaInfo takes the duration and the preparation delay in
        // milliseconds: 3000 ms long, prepared with no delay.
        MsgInfoBean voice = receivedVoice(new ShadowMediaPlayer.MediaInfo(3000, 0));

        tap(voice, R.id.lin_chat_left_bg);
        assertTrue(AudioPlayerNew.INSTANCE.isPlaying().get());
        // The playing id must equal the tapped row's msgUid, which proves this row started
        // playback and not some other voice.
        assertEquals(voice.getMsgUid(), AudioPlayerNew.INSTANCE.getPlayingMsgId());
        // A second tap on the same bubble toggles playback off.
        tap(voice, R.id.lin_chat_left_bg);
        assertFalse(AudioPlayerNew.INSTANCE.isPlaying().get());
    }

    @Test
    public void aVoiceWhosePlaybackFailsNoLongerShowsAsPlaying() throws Exception {
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(3000, 0);
        // The error fires 500 ms into the 3000 ms playback, well before the clip would end on its
        // own.
        broken.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        MsgInfoBean voice = receivedVoice(broken);

        tap(voice, R.id.lin_chat_left_bg);
        assertTrue(AudioPlayerNew.INSTANCE.isPlaying().get());
        // Advancing the main looper by 1 s moves playback past the 500 ms offset, so the scheduled
        // error callback runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(AudioPlayerNew.INSTANCE.isPlaying().get());
    }

    @Test
    public void aPlayingVoiceStopsWhenTheChatIsLeft() throws Exception {
        tap(receivedVoice(new ShadowMediaPlayer.MediaInfo(3000, 0)), R.id.lin_chat_left_bg);
        assertTrue(AudioPlayerNew.INSTANCE.isPlaying().get());

        Instrumentation lifecycle = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy are driven in order on the kept activity; the check comes only
        // after destroy, so it does not pin which callback stops the voice.
        lifecycle.callActivityOnPause(opened);
        lifecycle.callActivityOnStop(opened);
        lifecycle.callActivityOnDestroy(opened);
        assertFalse(AudioPlayerNew.INSTANCE.isPlaying().get());
    }

    @Test
    public void theVoiceMenuSwitchesPlaybackToTheEarpieceAndSaysSo() throws Exception {
        StubServer server = AppTestSupport.signedIn(ChatTestSupport.OWN_MOBILE);
        JsonObject extra = new JsonObject();
        extra.addProperty("url", server.baseUrl() + "files/ear.m4a");
        extra.addProperty("duration", "2000");
        MsgInfoBean voice = received(server, "2", extra, 400);
        AudioManager audio = (AudioManager) opened.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        // Adapter positions count header views before the data, so the row index is the data index
        // plus the header count; with one header, data item 0 sits at row 1.
        int position = opened.getChatAdapter().getData().indexOf(voice) + opened.getChatAdapter().getHeaderLayoutCount();
        // A long click opens the voice's popup menu; inWindows then looks for tv_ear in the
        // activity's popup windows.
        AppTestSupport.row(opened.getBinding().rvChatList, position).findViewById(R.id.lin_chat_left_bg).performLongClick();
        AppTestSupport.idle();
        ChatTestSupport.inWindows(opened, R.id.tv_ear).performClick();
        AppTestSupport.idle();

        // The default passed here is true, so false proves the preference was written false rather
        // than merely missing after the teardown removed it.
        assertFalse(ExtendUtilFunsKt.getSpf().getBoolean("spf_msg_ear", true));
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        // The same tv_ear view that was clicked now carries the confirmation text.
        assertEquals("已转为听筒播放\n请靠近手机聆听", ((TextView) ChatTestSupport.inWindows(opened, R.id.tv_ear)).getText().toString());
    }

    @Test
    public void aConsultantCardOpensItsPage() throws Exception {
        StubServer server = AppTestSupport.signedIn(ChatTestSupport.OWN_MOBILE);
        JsonObject card = new JsonObject();
        card.addProperty("title", "周明");
        card.addProperty("path", "zixun/index.html?#/consultant?consultantId=2");
        card.addProperty("consultantData", "{\"id\":\"2\",\"name\":\"周明\"}");
        JsonObject extra = new JsonObject();
        extra.add("bizInfo", card);
        MsgInfoBean shown = received(server, "7", extra, 1140);

        tap(shown, R.id.bubble_chat);
        // The app routes zixun/index.html pages to the main screen's consult tab (URouterConfig.parseUrlType: 3).
        Intent[] main = new Intent[1];
        // A started activity may be recorded on the chat activity or on the application, depending
        // on the context that started it, so both are polled; intents whose key_main_position is
        // not 3 are consumed and passed over.
        await(() -> {
            Intent next = shadowOf(opened).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getIntExtra("key_main_position", -1) == 3) main[0] = next;
            return main[0] != null;
        });
        // The default of 0 makes a missing key_source_main fail this check rather than pass by
        // chance.
        assertEquals(43, main[0].getIntExtra("key_source_main", 0));
    }

    /** The consultant sends a message of that type with that extra; the user's chat opens and shows it as that row type. */
    /** A 3-second voice message from the consultant, whose file plays as media describes. */
    private MsgInfoBean receivedVoice(ShadowMediaPlayer.MediaInfo media) throws Exception {
        StubServer server = AppTestSupport.signedIn(ChatTestSupport.OWN_MOBILE);
        // nanoTime gives each call its own url, so each MediaInfo is registered under a data
        // source of its own.
        String url = server.baseUrl() + "files/voice-" + System.nanoTime() + ".m4a";
        // The registration has to come before the tap, since ShadowMediaPlayer looks the media up
        // by data source when playback is set up.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), media);
        JsonObject extra = new JsonObject();
        extra.addProperty("url", url);
        extra.addProperty("duration", "3000");
        return received(server, "2", extra, 400);
    }

    /**
     * Sends as the consultant through the stub server's sendMessage, with the whole message as
     * rawContent, then opens the chat and polls its adapter until a row of the given item type
     * appears.
     */
    private MsgInfoBean received(StubServer server, String msgType, JsonObject extra, int itemType) throws Exception {
        String consultant = ChatTestSupport.consultantSession(server);
        JsonObject msg = new JsonObject();
        msg.addProperty("msgClassify", "1");
        msg.addProperty("msgType", msgType);
        // The content is only a bracketed copy of msgType; the row is found by item type, not by
        // its text.
        msg.addProperty("content", "[" + msgType + "]");
        msg.add("msgInfoExtraBean", extra);
        AppTestSupport.get("wwyy/zixun/mqttIm/message/sendMessage?targetId=u0004&rawContent="
                + URLEncoder.encode(msg.toString(), StandardCharsets.UTF_8), consultant);
        // The chat is opened after the send, so the message is already on the server when the chat
        // loads.
        opened = ChatTestSupport.openChat(ChatTestSupport.OWN_ORDER);
        MsgInfoBean[] found = new MsgInfoBean[1];
        await(() -> {
            for (Object item : opened.getChatAdapter().getData()) {
                // Every row is scanned, so when several rows match, the last one in the list is
                // returned.
                if (item instanceof MsgInfoBean && ((MsgInfoBean) item).getItemType() == itemType) found[0] = (MsgInfoBean) item;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private void tap(MsgInfoBean msg, int view) throws Exception {
        int position = opened.getChatAdapter().getData().indexOf(msg) + opened.getChatAdapter().getHeaderLayoutCount();
        AppTestSupport.row(opened.getBinding().rvChatList, position).findViewById(view).performClick();
        // Idling runs whatever the click posted to the main looper before the caller asserts.
        AppTestSupport.idle();
    }
}

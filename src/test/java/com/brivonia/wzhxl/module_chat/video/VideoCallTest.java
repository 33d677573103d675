/*
 * Exercises the user-started call screen WVideoActivity against the test server and a second
 * DingRtcEngine that acts as the consultant. videoCall opens the screen from the chat's function
 * panel, and answer joins that engine to the channel read from PresenterApplication's live config;
 * other test classes reuse both. Each test then drives the screen's buttons, posted call messages,
 * the RTCService the call starts or the main looper's clock. It checks what the server, the
 * consultant's listener, the audio and notification managers or the activity state show.
 */
package com.brivonia.wzhxl.module_chat.video;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean;
import com.brivonia.wzhxl.module_chat.chat.talk.ChatActivity;
import com.brivonia.wzhxl.module_chat.rtc.DingRtcManager;
import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication;
import com.brivonia.wzhxl.module_chat.rtc.RTCService;
import com.ding.rtc.DingRtcAuthInfo;
import com.ding.rtc.DingRtcEngine;
import com.ding.rtc.DingRtcEngineEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.utils.EventBusUtilKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * A video call from the chat's function panel (/chat/VideoActivity): the server starts the call and names the
 * RTC (DingRTC stand-in, liveFactoryType 4); calling, camera switch, hang-up; connected, mute and the peer leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    /** What the consultant's device hears of the user's microphone (muted true/false, in order). */
    private final List<Boolean> userMicMuted = new ArrayList<>();

    /** A video call started from the open chat of the running seed order (calling, not yet answered). */
    static WVideoActivity videoCall() throws Exception {
        // The chat must be open first: openLive runs on it, with video type 1 and live type 1 for
        // a video call.
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        ChatFunBean video = new ChatFunBean();
        video.setVideoType(1);
        video.setLiveType(1);
        return AppTestSupport.open(chat, () -> chat.openLive(video), WVideoActivity.class);
    }

    /** The consultant's device answers: it joins the call's channel (its events go to listener). */
    static DingRtcEngine answer(VideoActivity call, DingRtcEngineEventListener listener) {
        // The engine is created on the call screen's context and handed the listener before
        // joining, so no early event is missed.
        DingRtcEngine consultant = DingRtcEngine.create(call, "");
        consultant.setRtcEngineEventListener(listener);
        DingRtcAuthInfo join = new DingRtcAuthInfo();
        // The channel ID comes from the live config the current call stored in
        // PresenterApplication, so answer must run after a call screen has started its call.
        join.channelId = JsonParser.parseString(PresenterApplication.INSTANCE.getLiveConfig().getLiveConfig())
                .getAsJsonObject().get("channelID").getAsString();
        join.userId = "2";
        consultant.joinChannel(join, "周明");
        return consultant;
    }

    /**
     * Records every onUserAudioMuted report in userMicMuted, in arrival order, so tests can wait
     * for an exact sequence.
     */
    private DingRtcEngine answerHearingTheMic(WVideoActivity call) {
        return answer(call, new DingRtcEngineEventListener() {
            @Override
            public void onUserAudioMuted(String uid, boolean isMute) {
                userMicMuted.add(isMute);
            }
        });
    }

    @Test
    public void aVideoCallRingsTheConsultantAndHangingUpEndsIt() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        WVideoActivity call = videoCall();
        // Opening the screen has already created a calls record for the order on the server.
        assertNotNull(server.find("calls", "orderNo", ChatTestSupport.ORDER_NOW));
        // Following the server's choice of RTC, the app's engine is a DingRtcManager.
        assertTrue(PresenterApplication.INSTANCE.getRtcEngine() instanceof DingRtcManager);
        assertEquals("周明", call.getBinding().tvVideoName.getText().toString());
        assertEquals("正在等待对方接受邀请...", call.getBinding().tvVideoTip.getText().toString());

        // The camera switch is only clicked; no state is asserted for it.
        call.getBinding().imgVideoSwitch.performClick();

        // Hang-up comes before any answer: the screen finishes after one idle, and the call-end
        // message carries a zero duration.
        call.getBinding().imgVideoClose.performClick();
        AppTestSupport.idle();
        assertTrue(call.isFinishing());
        // The peer is told the call ended (a call message of type 5, "通话时长…").
        await(() -> server.find("messages", "content", "通话时长00:00") != null);
        // Opened again, the chat's history holds the call record.
        ChatActivity reopened = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        // The record is awaited in the reopened chat's list, so it must come from the loaded
        // history, not from the earlier screen.
        await(() -> ChatTestSupport.listShows(reopened, "通话时长00:00"));
        // It shows as sent: no sending spinner (status "0") on it.
        for (Object item : reopened.getChatAdapter().getData()) {
            // Status "0" marks a message still sending, so every matching record must carry
            // another status.
            if (item instanceof MsgInfoBean && "通话时长00:00".equals(((MsgInfoBean) item).getContent())) assertNotEquals("0", ((MsgInfoBean) item).getStatus());
        }
    }

    @Test
    public void theCallConnectsWhenTheConsultantJoinsAndEndsWhenTheyLeave() throws Exception {
        AppTestSupport.signedIn();
        WVideoActivity call = videoCall();
        DingRtcEngine consultant = answerHearingTheMic(call);
        // Before connection the call timer is hidden; once connected the timer shows and the tip
        // hides.
        assertEquals(View.GONE, call.getBinding().tvVideoTime.getVisibility());
        await(call::isConnected);
        assertEquals(View.VISIBLE, call.getBinding().tvVideoTime.getVisibility());
        assertEquals(View.GONE, call.getBinding().tvVideoTip.getVisibility());

        // Mute silences the user's microphone: the consultant's side hears it muted, then back.
        call.getBinding().imgVideoMute.performClick();
        assertTrue(call.getBinding().imgVideoMute.isSelected());
        // Each mute click reaches the consultant as one onUserAudioMuted event, so the list goes
        // from [true] to [true, false]. The equality checks fail on a repeated or missing event.
        await(() -> userMicMuted.equals(List.of(true)));
        call.getBinding().imgVideoMute.performClick();
        await(() -> userMicMuted.equals(List.of(true, false)));
        // 免提 turns the loudspeaker, on for a video call, off and on again.
        AudioManager audio = (AudioManager) call.getSystemService(Context.AUDIO_SERVICE);
        // A video call starts with the loudspeaker on, and each click of imgVideoLarge toggles it.
        assertTrue(audio.isSpeakerphoneOn());
        call.getBinding().imgVideoLarge.performClick();
        assertFalse(audio.isSpeakerphoneOn());
        call.getBinding().imgVideoLarge.performClick();
        assertTrue(audio.isSpeakerphoneOn());

        // The consultant hangs up: the call screen closes.
        consultant.leaveChannel();
        // The consultant leaving the channel closes the screen with no click on the user's side.
        await(call::isFinishing);
        consultant.destroy();
    }

    @Test
    public void aCallMessageOfType6StopsThisDevicesMicrophone() throws Exception {
        AppTestSupport.signedIn();
        WVideoActivity call = videoCall();
        DingRtcEngine consultant = answerHearingTheMic(call);
        await(call::isConnected);

        // Call message 4/6 (sendSelfNotify): this device stops its camera and microphone, as the first commit's
        // disableVideo/disableAudio did.
        MsgInfoBean six = new Gson().fromJson("{\"msgUid\":\"call-6-" + System.nanoTime() + "\",\"msgClassify\":\"4\",\"msgType\":\"6\","
                + "\"msgInfoExtraBean\":{\"orderNo\":\"" + ChatTestSupport.ORDER_NOW + "\"}}", MsgInfoBean.class);
        // A type 6 call message for this order, posted as an arrived chat message, has the device
        // mute its own microphone, which the consultant sees as a true in userMicMuted.
        EventBusUtilKt.eventPostChatArrived(six);
        // contains rather than equals is used, since only a muting report is required, whatever
        // else arrives.
        await(() -> userMicMuted.contains(true));
        call.getBinding().imgVideoClose.performClick();
        await(call::isFinishing);
        consultant.destroy();
    }

    @Test
    public void theCallRunsAsAForegroundServiceWithItsNotificationUntilHangUp() throws Exception {
        AppTestSupport.signedIn();
        WVideoActivity call = videoCall();
        Intent started;
        // Takes started services in order until the RTCService one, skipping any other services
        // the call started.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!RTCService.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric does not run the service on its own, so it is built from the recorded intent
        // and created by hand; creating it puts it in the foreground.
        ServiceController<RTCService> service = Robolectric.buildService(RTCService.class, started).create();
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("on_video", shown.getChannelId());
        NotificationManager notifications = (NotificationManager) call.getSystemService(Context.NOTIFICATION_SERVICE);
        // The foreground notification on channel on_video must be the same one the notification
        // manager holds under ID 1005.
        assertEquals(shown, shadowOf(notifications).getNotification(1005));

        // Hang-up stops RTCService, and destroying the built service then has to remove
        // notification 1005.
        call.getBinding().imgVideoClose.performClick();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(RTCService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        assertNull(shadowOf(notifications).getNotification(1005));
    }

    @Test
    public void anUnansweredCallHangsUpAfterSixtySeconds() throws Exception {
        AppTestSupport.signedIn();
        WVideoActivity call = videoCall();
        // The unanswered call must still be open after 59 seconds of looper time and finished by
        // 61, bracketing the sixty-second limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(call.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(call.isFinishing());
    }

    @Test
    public void aCallOnAnEndedOrderShowsTheServersRefusalAndOpensNoCallScreen() throws Exception {
        StubServer server = AppTestSupport.signedIn(ChatTestSupport.OWN_MOBILE);
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.OWN_ORDER);
        // The order's current end time is saved so the finally block can restore it and later
        // tests see the order unchanged.
        String end = server.find("consultOrders", "orderNo", ChatTestSupport.OWN_ORDER).get("endTimestamp").getAsString();
        // Setting the order's end one second in the past makes the server refuse the call.
        server.set("consultOrders", "orderNo", ChatTestSupport.OWN_ORDER, "endTimestamp", String.valueOf(System.currentTimeMillis() - 1000));
        try {
            ChatFunBean video = new ChatFunBean();
            video.setVideoType(1);
            video.setLiveType(1);
            chat.openLive(video);
            // The refusal shows as a toast; after that, no started activity may be WVideoActivity.
            await(() -> "本次咨询已结束".equals(ShadowToast.getTextOfLatestToast()));
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                assertFalse(WVideoActivity.class.getName().equals(next.getComponent().getClassName()));
            }
        } finally {
            server.set("consultOrders", "orderNo", ChatTestSupport.OWN_ORDER, "endTimestamp", end);
        }
    }
}

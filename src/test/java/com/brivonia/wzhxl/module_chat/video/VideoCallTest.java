package com.brivonia.wzhxl.module_chat.video;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean;
import com.brivonia.wzhxl.module_chat.chat.talk.ChatActivity;
import com.brivonia.wzhxl.module_chat.rtc.DingRtcManager;
import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication;

import android.view.View;

import com.ding.rtc.DingRtcAuthInfo;
import com.ding.rtc.DingRtcEngine;
import com.ding.rtc.DingRtcEngineEventListener;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * A video call from the chat's function panel (/chat/VideoActivity): the server starts the call and names the
 * RTC (DingRTC stand-in, liveFactoryType 4); calling, mute, camera switch and hang-up.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    @Test
    public void aVideoCallRingsTheConsultantAndHangingUpEndsIt() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        ChatFunBean video = new ChatFunBean();
        video.setVideoType(1);
        video.setLiveType(1);

        WVideoActivity call = AppTestSupport.open(chat, () -> chat.openLive(video), WVideoActivity.class);
        assertNotNull(server.find("calls", "orderNo", ChatTestSupport.ORDER_NOW));
        assertTrue(PresenterApplication.INSTANCE.getRtcEngine() instanceof DingRtcManager);
        assertEquals("周明", call.getBinding().tvVideoName.getText().toString());
        assertEquals("正在等待对方接受邀请...", call.getBinding().tvVideoTip.getText().toString());

        call.getBinding().imgVideoMute.performClick();
        assertTrue(call.getBinding().imgVideoMute.isSelected());
        call.getBinding().imgVideoSwitch.performClick();

        call.getBinding().imgVideoClose.performClick();
        AppTestSupport.idle();
        assertTrue(call.isFinishing());
        // The peer is told the call ended (a call message of type 5, "通话时长…").
        await(() -> server.find("messages", "content", "通话时长00:00") != null);
    }

    @Test
    public void theCallConnectsWhenTheConsultantJoinsAndEndsWhenTheyLeave() throws Exception {
        AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        ChatFunBean video = new ChatFunBean();
        video.setVideoType(1);
        video.setLiveType(1);
        WVideoActivity call = AppTestSupport.open(chat, () -> chat.openLive(video), WVideoActivity.class);
        String channel = JsonParser.parseString(PresenterApplication.INSTANCE.getLiveConfig().getLiveConfig())
                .getAsJsonObject().get("channelID").getAsString();

        // The consultant's device answers: it joins the call's channel.
        DingRtcEngine consultant = DingRtcEngine.create(call, "");
        consultant.setRtcEngineEventListener(new DingRtcEngineEventListener() { });
        DingRtcAuthInfo join = new DingRtcAuthInfo();
        join.channelId = channel;
        join.userId = "2";
        consultant.joinChannel(join, "周明");
        assertEquals(View.GONE, call.getBinding().tvVideoTime.getVisibility());
        await(call::isConnected);
        assertEquals(View.VISIBLE, call.getBinding().tvVideoTime.getVisibility());
        assertEquals(View.GONE, call.getBinding().tvVideoTip.getVisibility());

        // The consultant hangs up: the call screen closes.
        consultant.leaveChannel();
        await(call::isFinishing);
        consultant.destroy();
    }
}

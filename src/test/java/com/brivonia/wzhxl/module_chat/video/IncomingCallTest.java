/*
 * Drives a call placed by the consultant from start to end. The consultant's session starts the
 * call on the test server, a call message posted through eventPostChatArrived reaches the open
 * ChatActivity, and the app opens WVideoActivity. A second DingRtcEngine then joins the channel so
 * the screen can connect. ring, callMessage and callerJoins are shared by the tests; callerJoins
 * reads the channel from PresenterApplication's live config, so it runs after ring has opened the
 * call screen.
 */
package com.brivonia.wzhxl.module_chat.video;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.chat.talk.ChatActivity;
import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication;
import com.ding.rtc.DingRtcAuthInfo;
import com.ding.rtc.DingRtcEngine;
import com.ding.rtc.DingRtcEngineEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.utils.EventBusUtilKt;
import com.melrenia.des.common.UserInfoCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/**
 * The consultant calls: the call message (msgClassify 4, type 1) arrives, the app answers it
 * (zixun/live/receive) and opens the call screen; the call connects when the caller is in the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    @Test
    public void anIncomingCallOpensTheCallScreenAndConnects() throws Exception {
        // Signing in returns the test server, whose consultant session is needed to start the
        // call.
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        WVideoActivity screen = ring(chat, ChatTestSupport.ORDER_NOW, ChatTestSupport.consultantSession(server));
        // Before anyone joins the channel, the screen already shows the consultant's name and the
        // connecting tip.
        assertEquals("周明", screen.getBinding().tvVideoName.getText().toString());
        assertEquals("连接中...", screen.getBinding().tvVideoTip.getText().toString());

        // The caller is in the call's channel: answering connects the call; hanging up closes it.
        DingRtcEngine caller = callerJoins(screen);
        // Connection needs both the answered call and the caller's engine in the channel; the
        // hang-up click then has to finish the screen.
        await(screen::isConnected);
        screen.getBinding().imgVideoClose.performClick();
        await(screen::isFinishing);
        // The caller engine was created by the test, so the test leaves the channel and destroys
        // it itself.
        caller.leaveChannel();
        caller.destroy();
    }

    @Test
    public void whenTheCallerLeavesTheCallEndsAndOnlyTheCallerReportsIt() throws Exception {
        // Signs in with OWN_MOBILE and opens OWN_ORDER, the pair whose history with the consultant
        // is read back below.
        StubServer server = AppTestSupport.signedIn(ChatTestSupport.OWN_MOBILE);
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.OWN_ORDER);
        String consultant = ChatTestSupport.consultantSession(server);
        WVideoActivity screen = ring(chat, ChatTestSupport.OWN_ORDER, consultant);
        DingRtcEngine caller = callerJoins(screen);
        await(screen::isConnected);

        // Here the caller leaving the channel is what ends the call; the screen's hang-up button
        // is never pressed.
        caller.leaveChannel();
        await(screen::isFinishing);
        // The sleep and idle give any call-end message time to reach the server before the history
        // is read; without them the absence check could pass too early.
        Thread.sleep(300);
        AppTestSupport.idle();
        String userKey = UserInfoCache.INSTANCE.getCachedUser().getUserKey();
        // The history between the consultant and this user must hold no call-duration record, so
        // the answering device sent none.
        assertFalse(ChatTestSupport.history(consultant, userKey).toString().contains("通话时长"));
        caller.destroy();
    }

    @Test
    public void aCallCancelledWithinHalfASecondOpensNoCallScreen() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        // The call is started on the server as in ring, and then a type 1 and a type 2 message are
        // posted back to back, so the cancel arrives before the screen could open.
        AppTestSupport.get("wwyy/zixun/live/start?orderNo=" + ChatTestSupport.ORDER_NOW + "&liveType=1&initiator=1&isRecord=0&mqttClientType=2",
                ChatTestSupport.consultantSession(server));
        EventBusUtilKt.eventPostChatArrived(callMessage(chat, ChatTestSupport.ORDER_NOW, "1"));
        EventBusUtilKt.eventPostChatArrived(callMessage(chat, ChatTestSupport.ORDER_NOW, "2"));
        // Thirty rounds of a 100 ms sleep plus an idle, about three seconds, leave time for any
        // delayed opening of the call screen to happen.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            AppTestSupport.idle();
        }
        // Drains every started activity, first those recorded on the chat and then those on the
        // application, and fails if any of them is WVideoActivity.
        for (Intent next; (next = shadowOf(chat).getNextStartedActivity()) != null
                || (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(WVideoActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** The consultant starts a call on the order and its call message (msgClassify 4, type 1) reaches the open chat. */
    private static WVideoActivity ring(ChatActivity chat, String orderNo, String consultant) throws Exception {
        // liveType=1 and initiator=1 here match the liveType and initiator fields that callMessage
        // puts in the message's extra bean.
        AppTestSupport.get("wwyy/zixun/live/start?orderNo=" + orderNo + "&liveType=1&initiator=1&isRecord=0&mqttClientType=2", consultant);
        // The call message as the MQTT client hands an arrived message on (eventPostChatArrived → MsgRecevier).
        MsgInfoBean message = callMessage(chat, orderNo, "1");
        return AppTestSupport.open(chat, () -> EventBusUtilKt.eventPostChatArrived(message), WVideoActivity.class);
    }

    /** The consultant's call message (msgClassify 4) of the type on the order: 1 rings, 2 cancels. */
    private static MsgInfoBean callMessage(ChatActivity chat, String orderNo, String type) {
        // The sender is the chat's consultant and the target is the signed-in user, so the message
        // is addressed to this device. The msgUid takes System.nanoTime, so each message is
        // distinct.
        String myKey = UserInfoCache.INSTANCE.getCachedUser().getUserKey();
        String consultantKey = chat.getOrderInfo().getConsultantuser().getUserKey();
        String call = "{\"msgUid\":\"call-" + System.nanoTime() + "\",\"msgClassify\":\"4\",\"msgType\":\"" + type + "\",\"userKey\":\"" + consultantKey
                + "\",\"targetId\":\"" + myKey + "\",\"msgTimestamp\":\"" + System.currentTimeMillis() + "\",\"msgInfoExtraBean\":{\"orderNo\":\""
                + orderNo + "\",\"liveFactoryType\":\"4\",\"initiator\":\"1\",\"liveType\":\"1\",\"fromUsrKey\":\"" + consultantKey + "\"}}";
        return new Gson().fromJson(call, MsgInfoBean.class);
    }

    private static DingRtcEngine callerJoins(WVideoActivity screen) {
        // The channel comes from the channelID field of the live config JSON that
        // PresenterApplication holds for the call just answered.
        String channel = JsonParser.parseString(PresenterApplication.INSTANCE.getLiveConfig().getLiveConfig())
                .getAsJsonObject().get("channelID").getAsString();
        DingRtcEngine caller = DingRtcEngine.create(screen, "");
        caller.setRtcEngineEventListener(new DingRtcEngineEventListener() { });
        DingRtcAuthInfo join = new DingRtcAuthInfo();
        join.channelId = channel;
        join.userId = "2";
        caller.joinChannel(join, "周明");
        return caller;
    }
}

package com.brivonia.wzhxl.module_chat.video;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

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
import stubserver.StubServer;

/**
 * The consultant calls: the call message (msgClassify 4, type 1) arrives, the app answers it
 * (zixun/live/receive) and opens the call screen; the call connects when the caller is in the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    @Test
    public void anIncomingCallOpensTheCallScreenAndConnects() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        String myKey = UserInfoCache.INSTANCE.getCachedUser().getUserKey();
        String consultantKey = chat.getOrderInfo().getConsultantuser().getUserKey();
        String session = ChatTestSupport.consultantSession(server);
        AppTestSupport.get("wwyy/zixun/live/start?orderNo=" + ChatTestSupport.ORDER_NOW
                + "&liveType=1&initiator=1&isRecord=0&mqttClientType=2", session);
        String call = "{\"msgUid\":\"call-1\",\"msgClassify\":\"4\",\"msgType\":\"1\",\"userKey\":\"" + consultantKey
                + "\",\"targetId\":\"" + myKey + "\",\"msgTimestamp\":\"" + System.currentTimeMillis() + "\",\"msgInfoExtraBean\":{\"orderNo\":\""
                + ChatTestSupport.ORDER_NOW + "\",\"liveFactoryType\":\"4\",\"initiator\":\"1\",\"liveType\":\"1\",\"fromUsrKey\":\"" + consultantKey + "\"}}";
        // The call message as the MQTT client hands an arrived message on (eventPostChatArrived → MsgRecevier).
        MsgInfoBean message = new Gson().fromJson(call, MsgInfoBean.class);
        WVideoActivity screen = AppTestSupport.open(chat, () -> EventBusUtilKt.eventPostChatArrived(message), WVideoActivity.class);
        assertEquals("周明", screen.getBinding().tvVideoName.getText().toString());
        assertEquals("连接中...", screen.getBinding().tvVideoTip.getText().toString());

        // The caller is in the call's channel: answering connects the call; hanging up closes it.
        String channel = JsonParser.parseString(PresenterApplication.INSTANCE.getLiveConfig().getLiveConfig())
                .getAsJsonObject().get("channelID").getAsString();
        DingRtcEngine caller = DingRtcEngine.create(screen, "");
        caller.setRtcEngineEventListener(new DingRtcEngineEventListener() { });
        DingRtcAuthInfo join = new DingRtcAuthInfo();
        join.channelId = channel;
        join.userId = "2";
        caller.joinChannel(join, "周明");
        await(screen::isConnected);
        screen.getBinding().imgVideoClose.performClick();
        await(screen::isFinishing);
        caller.leaveChannel();
        caller.destroy();
    }
}

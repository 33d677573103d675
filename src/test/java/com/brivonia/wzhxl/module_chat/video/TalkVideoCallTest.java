/*
 * Opens TVideoActivity through the same ARouter route and extras that openVideo uses, with a
 * LiveConfigBean taken from the data object of the live/start response. It then checks that the
 * call connects once VideoCallTest.answer joins the consultant, and that hang-up closes the
 * screen.
 */
package com.brivonia.wzhxl.module_chat.video;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.chat.talk.ChatActivity;
import com.ding.rtc.DingRtcEngine;
import com.ding.rtc.DingRtcEngineEventListener;
import com.google.gson.Gson;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.model.LiveConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The talk apps' call screen (/chat/TVideoActivity; ARouterUtil.openVideo opens it in app types 4/5, so the route is
 * opened here as openVideo does): the server's call connects when the consultant joins, and hanging up ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkVideoCallTest {
    @Test
    public void theTalkCallScreenConnectsWhenTheConsultantJoinsAndHangsUp() throws Exception {
        AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        // The signed-in user's session token, read from RemarkPrefs, authorises the live/start
        // request.
        String session = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        // Unlike the consultant-started calls, this start uses initiator=0 and mqttClientType=1.
        // Only the response's data object becomes the LiveConfigBean.
        LiveConfigBean config = new Gson().fromJson(AppTestSupport.get("wwyy/zixun/live/start?orderNo=" + ChatTestSupport.ORDER_NOW
                + "&liveType=1&initiator=0&isRecord=0&mqttClientType=1", session).getAsJsonObject("data"), LiveConfigBean.class);
        // The extras carry the live config, the chat's order and isBackByFloat false, since this
        // screen is not coming back from the floating window.
        TVideoActivity call = AppTestSupport.open(chat, () -> ARouter.getInstance().build("/chat/TVideoActivity")
                .withSerializable("liveConfigBean", config).withSerializable("orderInfoBean", chat.getOrderInfo())
                .withBoolean("isBackByFloat", false).navigation(), TVideoActivity.class);
        assertEquals("周明", call.getBinding().tvVideoName.getText().toString());

        DingRtcEngine consultant = VideoCallTest.answer(call, new DingRtcEngineEventListener() { });
        await(call::isConnected);
        call.getBinding().imgVideoClose.performClick();
        await(call::isFinishing);
        // The consultant engine belongs to the test, so the test destroys it after the screen has
        // finished.
        consultant.destroy();
    }
}

package com.brivonia.wzhxl.ui.main;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertFalse;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/** The main screen's start connects the signed-in user to MQTT: what arrives there shows on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenMqttTest {
    /** Whether each message the app's MQTT connection hands on (event 4) carries its extra's bean, as it is posted. */
    private final List<Boolean> withExtra = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event.getWhat() == 4) withExtra.add(((MsgInfoBean) event.getMsg()).getMsgInfoExtraBean() != null);
    }

    /** The app's MQTT connection and the kept unread messages go (the providers live on in the JVM's route tables). */
    @After
    public void closeMqtt() {
        EventBus.getDefault().unregister(this);
        ARouterUtil.INSTANCE.getMqttProvider().closeMqtt(true);
        ARouterUtil.INSTANCE.getImProvider().clearMessages();
    }

    /** Launcher → main screen, signed in: a consultant's message to the user shows its banner there. */
    @Test
    public void aMessageOnTheUsersTopicShowsItsBannerOnTheMainScreen() throws Exception {
        StubServer server = ChatTestSupport.withBroker(AppTestSupport.signedIn());
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        String extra = "{\"orderNo\":\"" + ChatTestSupport.ORDER_NOW + "\"}";
        send(server, "晚上八点线上见", extra);
        await(() -> ShellTestSupport.hasText(main.getWindow().getDecorView(), "周明"));
    }

    /** A consultant's message on the user's assessment order (businessType 18) arriving over MQTT: the 咨询 badge takes the server's count. */
    @Test
    public void anAssessmentMessageOverMqttRaisesTheConsultBadge() throws Exception {
        StubServer server = ChatTestSupport.withBroker(AppTestSupport.signedIn("13800000051"));
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        main.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        EventBus.getDefault().register(this);
        send(server, "report", "{\"orderNo\":\"ZX20260018\",\"businessType\":18}");
        await(() -> main.getMainModel().getUnreadCounts().get(3) == 1);
        // The main screen recounts on the bean the message carries as MQTT hands it on: on a device the chat's receiver
        // parses its own copy of the broadcast message (here Robolectric hands it the same one).
        assertFalse(withExtra.contains(false));
    }

    /** The consultant sends from their own app, once the app has subscribed the user's topic; the server hands it on over MQTT. */
    private static void send(StubServer server, String content, String extra) throws Exception {
        String myKey = UserInfoCache.INSTANCE.getCachedUser().getUserKey();
        await(() -> ChatTestSupport.subscribed("app/p2p/" + myKey));
        AppTestSupport.get("wwyy/zixun/mqttIm/message/sendMessage?targetId=" + myKey + "&msgClassify=1&msgType=1&content=" + URLEncoder.encode(content, StandardCharsets.UTF_8)
                + "&extra=" + URLEncoder.encode(extra, StandardCharsets.UTF_8), ChatTestSupport.consultantSession(server));
    }
}

package com.brivonia.wzhxl.ui.main;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertFalse;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.google.gson.Gson;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.utils.MessageEvent;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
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
import java.util.function.BooleanSupplier;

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

    /** Launcher → main screen, signed in: a consultant's message published to the user's topic shows its banner there. */
    @Test
    public void aMessageOnTheUsersTopicShowsItsBannerOnTheMainScreen() throws Exception {
        ChatTestSupport.withBroker(AppTestSupport.signedIn());
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        String myKey = UserInfoCache.INSTANCE.getCachedUser().getUserKey();
        String body = "{\"msgUid\":\"main-mq-1\",\"msgClassify\":\"1\",\"msgType\":\"1\",\"content\":\"晚上八点线上见\","
                + "\"nickName\":\"咨询师周老师\",\"userKey\":\"u0002\",\"targetId\":\"" + myKey + "\",\"conversationType\":1,"
                + "\"extra\":\"{\\\"orderNo\\\":\\\"" + ChatTestSupport.ORDER_NOW + "\\\"}\"}";
        publishUntil(myKey, body, () -> ShellTestSupport.hasText(main.getWindow().getDecorView(), "咨询师周老师"));
    }

    /** A consultant's message on the user's assessment order (businessType 18) arriving over MQTT: the 咨询 badge takes the server's count. */
    @Test
    public void anAssessmentMessageOverMqttRaisesTheConsultBadge() throws Exception {
        StubServer server = ChatTestSupport.withBroker(AppTestSupport.signedIn("13800000051"));
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        main.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        String myKey = UserInfoCache.INSTANCE.getCachedUser().getUserKey();
        String extra = "{\"orderNo\":\"ZX20260018\",\"businessType\":18}";
        AppTestSupport.get("wwyy/zixun/mqttIm/message/sendMessage?targetId=" + myKey + "&msgClassify=1&msgType=1&content=report&extra="
                + URLEncoder.encode(extra, StandardCharsets.UTF_8), ChatTestSupport.consultantSession(server));
        String body = "{\"msgUid\":\"main-mq-18\",\"msgClassify\":\"1\",\"msgType\":\"1\",\"content\":\"report\",\"userKey\":\"u0002\","
                + "\"targetId\":\"" + myKey + "\",\"conversationType\":1,\"extra\":" + new Gson().toJson(extra) + "}";
        EventBus.getDefault().register(this);
        publishUntil(myKey, body, () -> main.getMainModel().getUnreadCounts().get(3) == 1);
        // The main screen recounts on the bean the message carries as MQTT hands it on: on a device the chat's receiver
        // parses its own copy of the broadcast message (here Robolectric hands it the same one).
        assertFalse(withExtra.contains(false));
    }

    /** The other side publishes the message to the user's topic, again until the app has connected, subscribed and shown it. */
    private static void publishUntil(String userKey, String body, BooleanSupplier shown) throws Exception {
        MqttClient other = new MqttClient(ChatTestSupport.brokerUri(), "main-start-other", new MemoryPersistence());
        other.connect();
        await(() -> {
            try {
                other.publish("app/p2p/" + userKey, new MqttMessage(body.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return shown.getAsBoolean();
        });
        other.disconnect();
    }
}

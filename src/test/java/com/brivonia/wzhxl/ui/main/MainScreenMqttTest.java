package com.brivonia.wzhxl.ui.main;

import static com.brivonia.wzhxl.AppTestSupport.await;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The main screen's start connects the signed-in user to MQTT. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenMqttTest {
    /** The app's MQTT connection and the kept unread messages go (the providers live on in the JVM's route tables). */
    @After
    public void closeMqtt() {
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
        MqttClient other = new MqttClient(ChatTestSupport.brokerUri(), "main-start-other", new MemoryPersistence());
        other.connect();
        // Sent again until the app has connected and subscribed.
        await(() -> {
            try {
                other.publish("app/p2p/" + myKey, new MqttMessage(body.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return ShellTestSupport.hasText(main.getWindow().getDecorView(), "咨询师周老师");
        });
        other.disconnect();
    }
}

package com.brivonia.livelibrary.live;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brivonia.livelibrary.LiveManager;
import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Room 904's lottery 932 is pushed on the room's MQTT topic (app/live/904) through the chat's broker. */
@RunWith(RobolectricTestRunner.class)
public class ULiveActivityPushTest {
    private MqttClient server;

    /** Lottery 932 runs as in the seed; the retained push is cleared and the app's MQTT closed. */
    @After
    public void restore() throws Exception {
        AppTestSupport.server().set("lotteries", "id", "932", "lotteryState", "2");
        ARouterUtil.INSTANCE.getMqttProvider().closeMqtt(true);
        if (server != null) {
            server.publish("app/live/904", new byte[0], 1, true);
            server.disconnect();
        }
    }

    @Test
    public void aLotteryPushedAsStartedShowsItsIconUntilItIsCancelled() throws Exception {
        // Rooms of earlier tests (Robolectric destroys none) would pass each push on to this room again.
        AppTestSupport.forgetEarlierTests();
        LiveManager.INSTANCE.clearObservers();
        StubServer stub = ChatTestSupport.withBroker(AppTestSupport.server());
        stub.set("lotteries", "id", "932", "lotteryState", "1");
        ULiveActivity room = LiveTestSupport.openRoom("13800000069", "904");
        View icon = room.getBinding().liveAudience.getMBinding().redGiftButton;
        await(() -> room.liveInfo != null && ARouterUtil.INSTANCE.getMqttProvider().isMqttConnected());
        assertEquals(View.GONE, icon.getVisibility());

        // The lecturer starts lottery 932; the server pushes it on the room's topic.
        stub.set("lotteries", "id", "932", "lotteryState", "2");
        push("2");
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return icon.getVisibility() == View.VISIBLE;
        });

        // The lecturer cancels it.
        stub.set("lotteries", "id", "932", "lotteryState", "4");
        push("4");
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return icon.getVisibility() == View.GONE;
        });
    }

    /** The server's push of lottery 932 of room 904 in that state, kept by the broker until the room's client has subscribed. */
    private void push(String state) throws Exception {
        if (server == null) {
            server = new MqttClient(ChatTestSupport.brokerUri(), "live-room-server", new MemoryPersistence());
            server.connect();
        }
        String json = "{\"name\":\"liveLottery\",\"msgClassify\":\"3\",\"extra\":\"{\\\"liveConfigId\\\":\\\"904\\\","
                + "\\\"lotteryId\\\":\\\"932\\\",\\\"lotteryState\\\":\\\"" + state + "\\\"}\"}";
        MqttMessage message = new MqttMessage(json.getBytes(StandardCharsets.UTF_8));
        message.setRetained(true);
        server.publish("app/live/904", message);
    }
}

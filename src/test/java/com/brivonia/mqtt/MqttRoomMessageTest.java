package com.brivonia.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.MqttConfigBean;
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

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The room is told the client connected and subscribed its topics; a message on a live room's topic reaches the room (event 1410, its extra parsed) as well as the chat; a group message only the chat. */
@RunWith(RobolectricTestRunner.class)
public class MqttRoomMessageTest {
    /**
     * Events may be added from the MQTT callback thread while await streams this list on the test
     * thread; a copy-on-write list lets both run without a ConcurrentModificationException.
     */
    private final List<MessageEvent> events = new CopyOnWriteArrayList<>();
    private final MqttProviderImpl mqtt = new MqttProviderImpl();
    private MqttClient server;

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void roomMessagesGoToTheRoom() throws Exception {
        ChatTestSupport.withBroker(AppTestSupport.server());
        // Only this client's events count: the app's own connection (an earlier test's signed-in start, its config
        // call maybe still running) is closed first.
        AppTestSupport.callsInFlightLand();
        ARouterUtil.INSTANCE.getMqttProvider().closeMqtt(true);
        AppTestSupport.callsInFlightLand();
        // Must run before register below: it unregisters every subscriber on the bus, and this
        // test would lose its own.
        AppTestSupport.forgetEarlierTests();
        EventBus.getDefault().register(this);
        // The server's messages, kept by the broker until the app's client subscribes.
        server = new MqttClient(ChatTestSupport.brokerUri(), "core-room-server", new MemoryPersistence());
        server.connect();
        publish("p/group/1", "{\"msgClassify\":\"6\",\"msgType\":\"1\"}");
        // The extra is a JSON string nested in the JSON, hence the double escaping; the room event
        // must carry it parsed, orderNo L9.
        publish("p/live/9", "{\"msgClassify\":\"3\",\"msgType\":\"1520\",\"extra\":\"{\\\"orderNo\\\":\\\"L9\\\"}\"}");

        MqttConfigBean config = new MqttConfigBean();
        config.setHost(ChatTestSupport.brokerUri());
        config.setClientId("core-room-app");
        config.setGroupSubTopics(Collections.singletonList("p/group/#"));
        // The # wildcards match p/group/1 and p/live/9, so each retained message reaches its own
        // topic set.
        config.setRoomSubTopics(Collections.singletonList("p/live/#"));
        mqtt.initMqtt(config);

        // Each of the two messages gives one event of code 4, but only the live one gives a room
        // arrival.
        AppTestSupport.await(() -> count(4) == 2 && count(MessageEvent.MSG_CHAT_ARRIVE_SUB) == 1
                && count(MessageEvent.MSG_MQTT_SUBSUCRIBE_SUCCESS) == 1);
        assertEquals(1, count(MessageEvent.MSG_MQTT_CONNECT));
        MsgInfoBean room = events.stream().filter(e -> e.getWhat() == MessageEvent.MSG_CHAT_ARRIVE_SUB)
                .map(e -> (MsgInfoBean) e.getMsg()).findFirst().get();
        assertEquals("1520", room.getMsgType());
        assertEquals("L9", room.getMsgInfoExtraBean().getOrderNo());
        // The group message, classify 6, must never reach the room.
        assertFalse(events.stream().anyMatch(e -> e.getWhat() == MessageEvent.MSG_CHAT_ARRIVE_SUB
                && "6".equals(((MsgInfoBean) e.getMsg()).getMsgClassify())));
    }

    @After
    public void disconnect() throws Exception {
        EventBus.getDefault().unregister(this);
        mqtt.closeMqtt(true);
        if (server != null) {
            // An empty retained payload clears that topic's retained message, so a later test's
            // subscriber does not receive it.
            for (String topic : Arrays.asList("p/group/1", "p/live/9")) server.publish(topic, new byte[0], 1, true);
            server.disconnect();
        }
    }

    private void publish(String topic, String json) throws Exception {
        MqttMessage message = new MqttMessage(json.getBytes(StandardCharsets.UTF_8));
        message.setRetained(true);
        server.publish(topic, message);
    }

    private long count(int what) {
        return events.stream().filter(e -> e.getWhat() == what).count();
    }
}

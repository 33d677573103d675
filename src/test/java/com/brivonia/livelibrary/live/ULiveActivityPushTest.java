package com.brivonia.livelibrary.live;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brivonia.livelibrary.LiveManager;
import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.MsgInfoBean;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The server's room commands reach the room on its MQTT topic (app/live/ROOM) through the chat's broker. */
@RunWith(RobolectricTestRunner.class)
public class ULiveActivityPushTest {
    private MqttClient server;

    /** Lottery 932 runs as in the seed; the retained push is cleared and the app's MQTT closed. */
    @After
    public void restore() throws Exception {
        AppTestSupport.screensLeave();
        AppTestSupport.server().set("lotteries", "id", "932", "lotteryState", "2");
        AppTestSupport.server().set("liveRooms", "liveConfigId", "906", "streamStatus", "1");
        ARouterUtil.INSTANCE.getMqttProvider().closeMqtt(true);
        if (server != null) {
            server.publish("app/live/904", new byte[0], 1, true);
            server.publish("app/live/906", new byte[0], 1, true);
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
        // The room's own lottery fetch once its topic is subscribed (1401 -> 851) lands before the lottery starts.
        AppTestSupport.callsInFlightLand();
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

    @Test
    public void aStreamThatStopsMidLiveShowsTheLecturerAwayUntilItComesBack() throws Exception {
        AppTestSupport.forgetEarlierTests();
        LiveManager.INSTANCE.clearObservers();
        StubServer stub = ChatTestSupport.withBroker(AppTestSupport.server());
        ULiveActivity room = LiveTestSupport.openRoom("13800000070", "906");
        View state = room.getBinding().liveAudience.getMBinding().stateLayout;
        TextView text = room.getBinding().liveAudience.getMBinding().stateText;
        await(() -> room.liveInfo != null && ARouterUtil.INSTANCE.getMqttProvider().isMqttConnected());
        assertEquals(View.GONE, state.getVisibility());

        // The lecturer's stream stops: the server tells the room (a room command, msgClassify "3").
        stub.set("liveRooms", "liveConfigId", "906", "streamStatus", "0");
        push("906", "{\"name\":\"liveStatus\",\"msgClassify\":\"3\",\"extra\":\"{\\\"liveConfigId\\\":\\\"906\\\","
                + "\\\"showStatus\\\":2,\\\"streamStatus\\\":0}\"}");
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return state.getVisibility() == View.VISIBLE && room.getString(R.string.text_lecturer_leave).contentEquals(text.getText());
        });

        // It streams again.
        stub.set("liveRooms", "liveConfigId", "906", "streamStatus", "1");
        push("906", "{\"name\":\"liveStatus\",\"msgClassify\":\"3\",\"extra\":\"{\\\"liveConfigId\\\":\\\"906\\\","
                + "\\\"showStatus\\\":2,\\\"streamStatus\\\":1}\"}");
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return state.getVisibility() == View.GONE;
        });
    }

    @Test
    public void anotherViewersMessageShowsInTheOpenRoom() throws Exception {
        AppTestSupport.forgetEarlierTests();
        LiveManager.INSTANCE.clearObservers();
        ChatTestSupport.withBroker(AppTestSupport.server());
        ULiveActivity room = LiveTestSupport.openRoom("904");
        await(() -> room.liveInfo != null && ChatTestSupport.subscribed("app/live/#"));
        // Another viewer sends from their own app; the server hands it on over the room's topic.
        AppTestSupport.get("wwyy/course/live/im/sendMessage?targetId=live904&msgClassify=1&msgType=1&content="
                + URLEncoder.encode("老师晚上好", StandardCharsets.UTF_8), LiveTestSupport.session("13700000090"));
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return room.getBinding().liveWord.getAdapterWord().getData().stream()
                    .anyMatch(row -> row instanceof MsgInfoBean && "老师晚上好".equals(((MsgInfoBean) row).getContent()));
        });
    }

    /** The server's push of lottery 932 of room 904 in that state. */
    private void push(String state) throws Exception {
        push("904", "{\"name\":\"liveLottery\",\"msgClassify\":\"3\",\"extra\":\"{\\\"liveConfigId\\\":\\\"904\\\","
                + "\\\"lotteryId\\\":\\\"932\\\",\\\"lotteryState\\\":\\\"" + state + "\\\"}\"}");
    }

    /** A server push on the room's topic, kept by the broker until the room's client has subscribed. */
    private void push(String live, String json) throws Exception {
        if (server == null) {
            server = new MqttClient(ChatTestSupport.brokerUri(), "live-room-server", new MemoryPersistence());
            server.connect();
        }
        MqttMessage message = new MqttMessage(json.getBytes(StandardCharsets.UTF_8));
        message.setRetained(true);
        server.publish("app/live/" + live, message);
    }
}

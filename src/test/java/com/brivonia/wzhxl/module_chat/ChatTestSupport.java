package com.brivonia.wzhxl.module_chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.chat.talk.ChatActivity;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.common.model.OrderInfoBean;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import stubserver.StubServer;

/** The chat part's test helpers: the MQTT broker (one per test JVM), a seeded order's chat, the other side. */
public final class ChatTestSupport {
    /** Seed orders of user 13800000001 with consultant 13800000002: one running now, one starting tomorrow. */
    public static final String ORDER_NOW = "ZX20260001";
    public static final String ORDER_LATER = "ZX20260002";
    public static final String CONSULTANT = "13800000002";
    /** Seed user 13800000041's running order with the consultant: the chat part's own account (history, agreements). */
    public static final String OWN_MOBILE = "13800000041";
    public static final String OWN_ORDER = "ZX20260003";
    private static Server broker;
    private static int brokerPort;
    /** "clientId topic" of each subscription the broker holds (told by the broker on subscribe and disconnect). */
    private static final Set<String> SUBSCRIBED = ConcurrentHashMap.newKeySet();

    private ChatTestSupport() {
    }

    /** A broker on a free port of this machine; the server stand-in hands its address to the app (MQTT user config). */
    public static StubServer withBroker(StubServer server) throws IOException, ReflectiveOperationException {
        mainThreadPosterFreed();
        if (broker == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", String.valueOf(port));
            config.setProperty("allow_anonymous", "true");
            config.setProperty("persistence_enabled", "false");
            broker = new Server();
            broker.startServer(config);
            broker.addInterceptHandler(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "subscriptions";
                }

                @Override
                public void onSubscribe(InterceptSubscribeMessage m) {
                    SUBSCRIBED.add(m.getClientID() + " " + m.getTopicFilter());
                }

                @Override
                public void onUnsubscribe(InterceptUnsubscribeMessage m) {
                    SUBSCRIBED.remove(m.getClientID() + " " + m.getTopicFilter());
                }

                @Override
                public void onDisconnect(InterceptDisconnectMessage m) {
                    SUBSCRIBED.removeIf(s -> s.startsWith(m.getClientID() + " "));
                }

                @Override
                public void onConnectionLost(InterceptConnectionLostMessage m) {
                    SUBSCRIBED.removeIf(s -> s.startsWith(m.getClientID() + " "));
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                }
            });
            brokerPort = port;
        }
        server.setMqttPort(brokerPort);
        return server;
    }

    /**
     * An arrived MQTT message reaches the open chat through EventBus's main-thread poster (posted from the MQTT
     * thread). Robolectric empties the main looper after each test: a poster message dropped so leaves the poster
     * "active" for good, and no later background post is delivered. Drops what an earlier test left and frees it.
     */
    private static void mainThreadPosterFreed() throws ReflectiveOperationException {
        Object poster = field(EventBus.getDefault(), "mainThreadPoster");
        synchronized (poster) {
            Object queue = field(poster, "queue");
            Method poll = queue.getClass().getDeclaredMethod("poll");
            poll.setAccessible(true);
            while (poll.invoke(queue) != null) {
                // an earlier test's event, for its own screens
            }
            Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.setBoolean(poster, false);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Whether a client of the broker has that topic subscribed: what is published to it from then on reaches that client. */
    public static boolean subscribed(String topic) {
        return SUBSCRIBED.stream().anyMatch(s -> s.endsWith(" " + topic));
    }

    public static String brokerUri() {
        return "tcp://127.0.0.1:" + brokerPort;
    }

    public static OrderInfoBean order(String orderNo) {
        OrderInfoBean order = new OrderInfoBean();
        order.setOrderNo(orderNo);
        return order;
    }

    /** The chat of that order, opened the way the app opens it (ARouterUtil.openChat), once its order has loaded. */
    public static ChatActivity openChat(String orderNo) throws Exception {
        Activity host = AppTestSupport.host();
        ChatActivity chat = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openChat(order(orderNo)), ChatActivity.class);
        AppTestSupport.await(() -> chat.getOrderInfo() != null && chat.getOrderInfo().getConsultantuser() != null);
        return chat;
    }

    /** The consultant's own session on the server stand-in (the other side of the chat). */
    public static String consultantSession(StubServer server) throws Exception {
        return AppTestSupport.session(CONSULTANT);
    }

    public static boolean listShows(ChatActivity chat, String content) {
        for (Object item : chat.getChatAdapter().getData()) {
            if (item instanceof MsgInfoBean && content.equals(((MsgInfoBean) item).getContent())) return true;
        }
        return false;
    }

    public static JsonObject history(String session, String targetUserKey) throws Exception {
        return AppTestSupport.get("wwyy/zixun/mqttIm/message/history?conversationType=1&targetId=" + targetUserKey, session);
    }

    /** The view of that id in a popup window (or any window) the activity shows. */
    public static View inWindows(Activity activity, int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        View found = null;
        for (View window : windows.getViews()) {
            if (window.findViewById(id) != null) found = window.findViewById(id);
        }
        return found;
    }

    /** Whether an extra of the intent (a web page's parameters) names that text. */
    public static boolean mentions(Bundle extras, String text) {
        if (extras == null) return false;
        for (String key : extras.keySet()) {
            if (new GsonBuilder().disableHtmlEscaping().create().toJson(extras.get(key)).contains(text) || String.valueOf(extras.get(key)).contains(text)) return true;
        }
        return false;
    }
}

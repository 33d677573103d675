package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.google.gson.JsonElement;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** A message crosses to the other side: the consultant reads what the user sent, and what the consultant sends arrives over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class ChatOtherSideTest {
    /** The app's MQTT connection is closed again (its provider lives on in the JVM's route tables). */
    @After
    public void closeMqtt() {
        ARouterUtil.INSTANCE.getMqttProvider().closeMqtt(true);
    }

    @Test
    public void theConsultantReadsTheSentTextInTheConversation() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        chat.getBinding().chatEdit.setText("今天下午三点方便吗");
        chat.getBinding().tvChatSent.performClick();
        await(() -> server.find("messages", "content", "今天下午三点方便吗") != null);

        String session = ChatTestSupport.consultantSession(server);
        String myKey = UserInfoCache.INSTANCE.getCachedUser().getUserKey();
        boolean found = false;
        for (JsonElement row : ChatTestSupport.history(session, myKey).getAsJsonArray("data")) {
            if ("今天下午三点方便吗".equals(row.getAsJsonObject().get("content").getAsString())) found = true;
        }
        assertTrue(found);
    }

    @Test
    public void theConsultantsMessageArrivesOverMqttInTheOpenChat() throws Exception {
        StubServer server = ChatTestSupport.withBroker(AppTestSupport.signedIn());
        ShellTestSupport.mainScreen(); // the app's start connects MQTT
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        String myKey = UserInfoCache.INSTANCE.getCachedUser().getUserKey();
        await(() -> ChatTestSupport.subscribed("app/p2p/" + myKey));

        // The consultant sends from their own app; the server hands it on over MQTT.
        String extra = "{\"orderNo\":\"" + ChatTestSupport.ORDER_NOW + "\"}";
        AppTestSupport.get("wwyy/zixun/mqttIm/message/sendMessage?targetId=" + myKey + "&msgClassify=1&msgType=1&content="
                + URLEncoder.encode("收到，下午三点见", StandardCharsets.UTF_8) + "&extra=" + URLEncoder.encode(extra, StandardCharsets.UTF_8),
                ChatTestSupport.consultantSession(server));
        await(() -> ChatTestSupport.listShows(chat, "收到，下午三点见"));
    }
}

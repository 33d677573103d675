package com.brivonia.wzhxl.ui.practice.chat;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PraticeChatComposeTest {
    /** The open team is app-wide state: the next test loads its own. */
    @After
    public void closeTeam() {
        PraticeChatData.INSTANCE.setTeamId(null);
        PraticeChatData.INSTANCE.setTeamName(null);
    }

    private PraticeChatCompose openTeam() throws Exception {
        PraticeChatCompose chat = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openPracticeChat(1), PraticeChatCompose.class);
        await(() -> "晨练小队".equals(PraticeChatData.INSTANCE.getTeamName()));
        return chat;
    }

    @Test
    public void aMessageMentioningATeammateReachesTheRoomWithTheirKey() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        PraticeChatCompose chat = openTeam();
        // The teammates (not the user) can be mentioned by "@name ".
        assertEquals("u0002", PraticeChatData.INSTANCE.getMentionMap().get("@周明 "));

        chat.getViewCheckModel().sendText("@周明 今晚一起练习吗");
        await(() -> server.find("messages", "content", "@周明 今晚一起练习吗") != null);

        JsonObject sent = server.find("messages", "content", "@周明 今晚一起练习吗");
        assertEquals("room1", sent.get("targetId").getAsString());
        assertEquals("u0002,", sent.get("toUserId").getAsString());
        assertEquals("u0001", sent.get("userKey").getAsString());
    }

    @Test
    public void aNonMemberIsToldToBuyTheMembership() throws Exception {
        AppTestSupport.signedIn();
        PraticeChatCompose chat = openTeam();
        await(() -> "非会员，请购买会员".equals(chat.getViewCheckModel().getTipText()));
    }
}

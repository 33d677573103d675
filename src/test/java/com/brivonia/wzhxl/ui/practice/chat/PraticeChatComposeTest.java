package com.brivonia.wzhxl.ui.practice.chat;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.utils.EventBusUtilKt;
import com.melrenia.des.utils.MessageEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PraticeChatComposeTest {
    /** Seed user 13800000071 and its team 2 (room2) are this class's own; so are 13800000072 and the teams 3 and 4 it leads. */
    private static final String MEMBER = "13800000071";
    private static final String LEADER = "13800000072";
    /** A member (bought "vip") of this class's own. */
    private static final String VIP = "13800000080";

    private PraticeChatCompose chat;

    /** The open team is app-wide state: the next test loads its own (and the room stops listening: Robolectric never destroys it). */
    @After
    public void closeTeam() {
        if (chat != null) EventBusUtilKt.unregisterEvent(chat);
        PraticeChatData.INSTANCE.setTeamId(null);
        PraticeChatData.INSTANCE.setTeamName(null);
        PraticeChatData.INSTANCE.setLoadError(false);
        PraticeChatData.INSTANCE.setCloseStatus(0);
        ARouterUtil.INSTANCE.getMqttProvider().closeMqtt(true);
        // The screens' last Compose changes are applied now: else Compose's UI dispatcher (one per JVM) stays marked as
        // scheduled and later tests' screens recompose nothing.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private PraticeChatCompose openTeam(int teamId, String name) throws Exception {
        long opened = System.currentTimeMillis();
        chat = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openPracticeChat(teamId), PraticeChatCompose.class);
        await(() -> name.equals(PraticeChatData.INSTANCE.getTeamName()));
        // The room acknowledges the page it shows (a receipt, msgClassify 3): what the test sends comes after it.
        await(() -> {
            JsonObject last = AppTestSupport.server().find("messages", "targetId", "room" + teamId);
            return last != null && "3".equals(last.get("msgClassify").getAsString()) && Long.parseLong(last.get("msgTimestamp").getAsString()) >= opened;
        });
        return chat;
    }

    @Test
    public void aMessageMentioningATeammateReachesTheRoomWithTheirKey() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        PraticeChatCompose chat = openTeam(1, "晨练小队");
        // The teammates (not the user) can be mentioned by "@name ".
        assertEquals("u0002", PraticeChatData.INSTANCE.getMentionMap().get("@周明 "));
        assertFalse(PraticeChatData.INSTANCE.getMentionMap().containsValue("u0001"));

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
        PraticeChatCompose chat = openTeam(1, "晨练小队");
        await(() -> "非会员，请购买会员".equals(chat.getViewCheckModel().getTipText()));
    }

    @Test
    public void aMemberIsNotAskedToBuy() throws Exception {
        StubServer server = AppTestSupport.signedIn(VIP);
        server.setPurchased(server.find("users", "mobile", VIP).get("id").getAsString(), "vip");
        PraticeChatModel model = openTeam(1, "晨练小队").getViewCheckModel();
        // The membership is asked for as the room opens; the history only after the team's detail has come.
        await(() -> !model.isLoadingDown());
        AppTestSupport.idle();
        assertEquals("", model.getTipText());
    }

    @Test
    public void openingTheTeamShowsWhatTeammatesSaidBefore() throws Exception {
        AppTestSupport.signedIn(MEMBER);
        PraticeChatCompose chat = openTeam(2, "夜读小队");
        await(() -> chat.getViewCheckModel().getMsgList().stream().anyMatch(row -> row.getMsgInfoBean() != null
                && "明早七点一起练习".equals(row.getMsgInfoBean().getContent()) && "u0002".equals(row.getMsgInfoBean().getUserKey())));
    }

    @Test
    public void aPickedPhotoIsUploadedThenSentToTheRoom() throws Exception {
        StubServer server = AppTestSupport.signedIn(MEMBER);
        PraticeChatCompose chat = openTeam(2, "夜读小队");
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[20_000]); // more than one 8 KB piece of the upload, as a photo is

        chat.getViewCheckModel().onPhotosSelected(List.of(Uri.fromFile(photo)));
        await(() -> {
            JsonObject sent = server.find("messages", "msgType", "3");
            return sent != null && "room2".equals(sent.get("targetId").getAsString());
        });
        JsonObject sent = server.find("messages", "msgType", "3");
        assertEquals("u0071", sent.get("userKey").getAsString());
        assertTrue(sent.toString(), sent.getAsJsonObject("msgInfoExtraBean").get("url").getAsString().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void leavingTheTeamFromItsMoreScreenTakesTheUserOff() throws Exception {
        StubServer server = AppTestSupport.signedIn(MEMBER);
        PraticeChatCompose chat = openTeam(2, "夜读小队");
        // "更多", then "退出练习小队" (three members online: no confirmation).
        new OpenChatMoreAction(chat).invoke();
        PraticeChatManageCompose manage = (PraticeChatManageCompose) AppTestSupport.start(shadowOf(chat).getNextStartedActivity());
        manage.checkExitTeam(count -> Unit.INSTANCE, show -> Unit.INSTANCE);
        await(manage::isFinishing);
        assertFalse(server.find("teams", "id", "2").get("memberKeys").getAsString().contains("u0071"));
        assertTrue(PraticeChatData.INSTANCE.getLoadError());
    }

    @Test
    public void aMemberAppliesToEndThePracticeEarly() throws Exception {
        StubServer server = AppTestSupport.signedIn(MEMBER);
        PraticeChatCompose chat = openTeam(2, "夜读小队");
        // The "+" opens the room's tools (three members online: the early end is offered).
        chat.getViewCheckModel().setShowToolPanel(true);
        ShellTestSupport.frames(() -> PracticeTestSupport.clickText("提前结束练习"));
        PraticeChatEndCompose end = (PraticeChatEndCompose) AppTestSupport.start(shadowOf(chat).getNextStartedActivity());

        // "立即发起", then "确定" in its confirmation.
        end.ConfirmEndRequestClick();
        assertTrue(end.getCloseModel().getShowCloseDialog());
        end.DialogConfirmClick();
        await(() -> PraticeChatData.INSTANCE.getCloseStatus() == 1);
        assertEquals("1", server.find("teams", "id", "2").get("closeStatus").getAsString());
        // The applicant has agreed and waits for the others within the countdown.
        assertTrue(end.getCloseModel().getAgreeClose());
        await(() -> end.getCloseModel().getStatusText().startsWith("等待小队成员确认 "));
        // Nobody else answers within the day: the request lapses.
        ShadowLooper.idleMainLooper(1, TimeUnit.DAYS);
        assertEquals(3, PraticeChatData.INSTANCE.getCloseStatus());
    }

    @Test
    public void aQuotedMessageIsSentAsAReplyToIt() throws Exception {
        StubServer server = AppTestSupport.signedIn(MEMBER);
        PraticeChatCompose chat = openTeam(2, "夜读小队");
        PraticeChatModel model = chat.getViewCheckModel();
        await(() -> row(model, "m972") >= 0);
        // A long press on the teammate's message, then its menu's quote (the menu is a popup window).
        model.selectActionMsg(row(model, "m972"));
        chat.getOnQuoteClick().invoke();
        assertEquals("m972", model.getSelectedMsg().getMsgUid());
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("周明:明早七点一起练习"));

        model.sendText("好的，七点见");
        await(() -> server.find("messages", "content", "好的，七点见") != null);
        JsonObject reply = server.find("messages", "content", "好的，七点见");
        assertEquals("11", reply.get("msgType").getAsString());
        assertEquals("m972", reply.get("referMsgUid").getAsString());
        assertEquals("u0071", reply.get("userKey").getAsString());
        // Sent, the quote bar goes.
        ShellTestSupport.frames(() -> !PracticeTestSupport.shows("周明:明早七点一起练习"));
    }

    @Test
    public void aTeammatesNewMessageJoinsTheOpenRoomAndIsAcknowledged() throws Exception {
        StubServer server = ChatTestSupport.withBroker(AppTestSupport.signedIn());
        ShellTestSupport.mainScreen(); // the app's start connects MQTT
        await(() -> ChatTestSupport.subscribed("app/p2p/u0001"));
        PraticeChatModel model = openTeam(1, "晨练小队").getViewCheckModel();
        await(() -> !model.isLoadingDown());
        String opening = server.find("messages", "targetId", "room1").get("id").getAsString();
        // Teammate 周明 sends to the room from their own app; the server hands it on to each other member over MQTT.
        AppTestSupport.get("wwyy/course/chatRoom/im/sendMessage?targetId=room1&conversationType=3&msgClassify=1&msgType=1&msgUid=pushed-1&content="
                + URLEncoder.encode("我也来", StandardCharsets.UTF_8), AppTestSupport.session("13800000002"));
        await(() -> row(model, "pushed-1") == 0);
        await(() -> {
            JsonObject receipt = server.find("messages", "targetId", "room1");
            return "3".equals(receipt.get("msgClassify").getAsString()) && "u0001".equals(receipt.get("userKey").getAsString())
                    && !opening.equals(receipt.get("id").getAsString());
        });
    }

    @Test
    public void withNotificationsOffTheRoomOffersTheSheetWhoseSwitchSavesTheLearningNotice() throws Exception {
        StubServer server = AppTestSupport.signedIn(MEMBER);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        PraticeChatCompose chat = openTeam(2, "夜读小队");
        await(chat.getViewCheckModel()::isLearningEnabled);

        // "开启消息通知" opens the sheet; its switch turns the learning notice off, and on again.
        assertTrue(PracticeTestSupport.clickText("开启消息通知"));
        assertTrue(PracticeTestSupport.clickSwitch());
        await(() -> server.find("noticeSettings", "userId", "71") != null
                && server.find("noticeSettings", "userId", "71").get("LEARNING").getAsInt() == 0);
        assertTrue(PracticeTestSupport.clickSwitch());
        await(() -> server.find("noticeSettings", "userId", "71").get("LEARNING").getAsInt() == 1);
    }

    @Test
    public void theLeaderRenamesTheTeamFromItsMoreScreen() throws Exception {
        StubServer server = AppTestSupport.signedIn(LEADER);
        server.set("teams", "id", "3", "teamName", "周末小队");
        PraticeChatCompose chat = openTeam(3, "周末小队");
        new OpenChatMoreAction(chat).invoke();
        AppTestSupport.start(shadowOf(chat).getNextStartedActivity());
        await(PraticeChatData.INSTANCE::getLeader);

        assertTrue(PracticeTestSupport.clickText("小队名称"));
        PraticeChatNameCompose rename = (PraticeChatNameCompose) AppTestSupport.start(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A name is at most 13 characters: a longer one is cut.
        assertTrue(PracticeTestSupport.setText("周末晨读小队一二三四五六七八"));
        assertTrue(PracticeTestSupport.clickTextOnTop("确定"));
        await(rename::isFinishing);
        assertEquals("周末晨读小队一二三四五六七", server.find("teams", "id", "3").get("teamName").getAsString());
    }

    @Test
    public void onlyTheLeaderMayRenameTheTeam() throws Exception {
        AppTestSupport.signedIn(MEMBER);
        PraticeChatCompose chat = openTeam(2, "夜读小队");
        new OpenChatMoreAction(chat).invoke();
        PraticeChatManageCompose manage = (PraticeChatManageCompose) AppTestSupport.start(shadowOf(chat).getNextStartedActivity());

        assertTrue(PracticeTestSupport.clickText("小队名称"));
        assertNull(shadowOf(manage).getNextStartedActivity());
        assertTrue(PracticeTestSupport.shows("只有队长可以修改小队名称哦"));
    }

    @Test
    public void olderMessagesLoadOnceTheListIsScrolledToItsEnd() throws Exception {
        StubServer server = AppTestSupport.signedIn(LEADER);
        PraticeChatModel sending = openTeam(4, "午间小队").getViewCheckModel();
        for (int i = 1; i <= 21; i++) {
            String text = "午间第" + i + "条"; // ChatHistoryTest sends "第N条" too: server.find must not meet those
            sending.sendText(text);
            await(() -> server.find("messages", "content", text) != null);
        }
        EventBusUtilKt.unregisterEvent(chat);

        // Opened again: the newest page of twenty, then the older rest below it.
        PraticeChatModel model = openTeam(4, "午间小队").getViewCheckModel();
        await(() -> model.getMsgList().size() == 20);
        assertEquals("午间第21条", model.getMsgList().get(0).getMsgInfoBean().getContent());
        assertEquals("午间第2条", model.getMsgList().get(19).getMsgInfoBean().getContent());
        assertTrue(PracticeTestSupport.scrollTo(20));
        await(() -> model.getMsgList().size() == 21);
        assertEquals("午间第1条", model.getMsgList().get(20).getMsgInfoBean().getContent());
    }

    @Test
    public void aDeletedMessageLeavesTheList() throws Exception {
        AppTestSupport.signedIn(MEMBER);
        PraticeChatModel model = openTeam(2, "夜读小队").getViewCheckModel();
        await(() -> row(model, "m972") >= 0);
        // A long press on it, then its menu's delete.
        model.selectActionMsg(row(model, "m972"));
        chat.getOnDeleteClick().invoke();
        assertEquals(-1, row(model, "m972"));
        assertFalse(model.getShowMsgPopup());
    }

    @Test
    public void aMessageArrivingWhileTheMenuIsOpenDoesNotChangeWhichOneIsDeleted() throws Exception {
        AppTestSupport.signedIn(MEMBER);
        PraticeChatModel model = openTeam(2, "夜读小队").getViewCheckModel();
        long now = System.currentTimeMillis();
        EventBusUtilKt.eventPost(MessageEvent.MSG_CHAT_ARRIVE, teammateSays("pushed-7", "u0002", "在吗", now));
        model.selectActionMsg(row(model, "pushed-7"));
        EventBusUtilKt.eventPost(MessageEvent.MSG_CHAT_ARRIVE, teammateSays("pushed-6", "u0002", "我先练了", now + 1000));
        chat.getOnDeleteClick().invoke();
        assertEquals(-1, row(model, "pushed-7"));
        assertEquals(0, row(model, "pushed-6"));
    }

    /** Each creation of the screen loads the room (a configuration change recreates it and keeps its model). */
    @Test
    public void loadingTheRoomAgainShowsItsHistoryAgain() throws Exception {
        AppTestSupport.signedIn(MEMBER);
        PraticeChatModel model = openTeam(2, "夜读小队").getViewCheckModel();
        await(() -> !model.isLoadingDown());
        String shown = model.getMsgList().stream().filter(r -> r.getMsgInfoBean() != null).reduce((a, b) -> b).get().getMsgInfoBean().getMsgUid();
        model.initData(false);
        await(() -> row(model, shown) >= 0);
    }

    @Test
    public void aMentionWhileNotificationsAreOffComesWithAPromptToTurnThemOn() throws Exception {
        AppTestSupport.signedIn(MEMBER);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        PraticeChatCompose chat = openTeam(2, "夜读小队");
        PraticeChatModel model = chat.getViewCheckModel();
        await(() -> row(model, "m972") >= 0);
        // A teammate mentioned, not the user: no prompt.
        MsgInfoBean toOther = teammateSays("pushed-5", "u0002", "@陈思远 明早见", System.currentTimeMillis());
        toOther.setExtra("{\"toUserId\":\"u0003,\",\"teamId\":2}");
        EventBusUtilKt.eventPost(MessageEvent.MSG_CHAT_ARRIVE, toOther);
        AppTestSupport.idle();
        assertEquals(42, model.getMsgList().get(0).getSortIndex());
        assertEquals("pushed-5", model.getMsgList().get(0).getMsgInfoBean().getMsgUid());

        MsgInfoBean pushed = teammateSays("pushed-2", "u0002", "@苏禾 明早见", System.currentTimeMillis());
        pushed.setExtra("{\"toUserId\":\"u0071,\",\"teamId\":2}");
        EventBusUtilKt.eventPost(MessageEvent.MSG_CHAT_ARRIVE, pushed);
        AppTestSupport.idle();
        // Newest first: the prompt ("去开启" opens the settings), then the message.
        assertEquals(43, model.getMsgList().get(0).getSortIndex());
        assertEquals(42, model.getMsgList().get(1).getSortIndex());
        assertEquals("pushed-2", model.getMsgList().get(1).getMsgInfoBean().getMsgUid());
    }

    @Test
    public void aMessageWithinThreeMinutesOfTheOneBeforeGetsNoTimeRow() throws Exception {
        AppTestSupport.signedIn(MEMBER);
        PraticeChatModel model = openTeam(2, "夜读小队").getViewCheckModel();
        await(() -> row(model, "m972") >= 0);
        long later = System.currentTimeMillis() + 3_600_000;
        EventBusUtilKt.eventPost(MessageEvent.MSG_CHAT_ARRIVE, teammateSays("pushed-3", "u0002", "到了吗", later));
        EventBusUtilKt.eventPost(MessageEvent.MSG_CHAT_ARRIVE, teammateSays("pushed-4", "u0003", "到了", later + 60_000));
        AppTestSupport.idle();

        // Newest first: the second message sits right on the first (a minute apart); the first has its time row (an hour after the history).
        assertEquals(0, row(model, "pushed-4"));
        assertEquals(1, row(model, "pushed-3"));
        assertEquals(41, model.getMsgList().get(2).getSortIndex());
    }

    /** The list was laid out at its newest message; new ones come by the screenful and the list follows them. */
    @Test
    public void aNewMessageBeyondAFullScreenIsScrolledTo() throws Exception {
        AppTestSupport.signedIn(MEMBER);
        PraticeChatModel model = openTeam(2, "夜读小队").getViewCheckModel();
        await(() -> row(model, "m972") >= 0);
        assertTrue(PracticeTestSupport.shows("明早七点一起练习"));
        // More than a screen of messages at once: the newest (at the bottom) is in view.
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 20; i++) EventBusUtilKt.eventPost(MessageEvent.MSG_CHAT_ARRIVE, teammateSays("full-" + i, "u0002", "第" + i + "句话", now + i));
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("第20句话"));
    }

    /** A teammate wrote while the user was away: "N条新消息" since their last read, and a tap brings the first into view (above more than a screen of read ones). */
    @Test
    public void theNewMessagesPillJumpsToTheFirstUnread() throws Exception {
        StubServer server = AppTestSupport.signedIn(LEADER);
        server.set("teams", "id", "3", "teamName", "周末小队");
        PraticeChatModel model = openTeam(3, "周末小队").getViewCheckModel();
        // The teammate's twelve from their phone: read with the message acknowledged below.
        teammateSends(12, "周末前%02d条");
        // The user's own message: read, it stays on the first page with the unread ones.
        model.sendText("我先到了");
        await(() -> server.find("messages", "content", "我先到了") != null);
        // A teammate's message arrives in the open room: the app acknowledges it.
        MsgInfoBean pushed = teammateSays("pushed-6", "u0002", "我也到了", System.currentTimeMillis());
        pushed.setTargetId("room3");
        EventBusUtilKt.eventPost(MessageEvent.MSG_CHAT_ARRIVE, pushed);
        await(() -> "3".equals(server.find("messages", "targetId", "room3").get("msgClassify").getAsString()));
        EventBusUtilKt.unregisterEvent(chat);
        // The teammate (u0002) sends eight from their phone.
        teammateSends(8, "周末第%02d条");

        openTeam(3, "周末小队");
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("周末第08条"));
        assertFalse(PracticeTestSupport.shows("周末第01条"));
        assertTrue(PracticeTestSupport.clickText("8条新消息"));
        ShellTestSupport.frames(() -> inView(chat.getWindow().getDecorView(), "周末第01条"));

        // Read on opening: opened again, nothing is new.
        EventBusUtilKt.unregisterEvent(chat);
        openTeam(3, "周末小队");
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("周末第08条"));
        assertFalse(PracticeTestSupport.shows("条新消息"));
    }

    /** More unread than the opening page holds: the tap rebuilds the room from the last-read point. */
    @Test
    public void theNewMessagesPillBeyondTheOpeningPageLoadsThePageAfterTheLastRead() throws Exception {
        StubServer server = AppTestSupport.signedIn(LEADER);
        server.set("teams", "id", "3", "teamName", "周末小队");
        openTeam(3, "周末小队");
        EventBusUtilKt.unregisterEvent(chat);
        teammateSends(25, "未读第%02d条");

        // The opening page holds the newest twenty: the tap loads the twenty after the last read, the first in view.
        PraticeChatModel model = openTeam(3, "周末小队").getViewCheckModel();
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("未读第25条"));
        assertTrue(PracticeTestSupport.clickText("25条新消息"));
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("未读第01条"));
        // None of them is dropped for having been on the opening page.
        assertEquals(20, model.getMsgList().size());
        // Scrolled toward the newest, the rest of the unread page in; the emoji panel (as the keyboard) puts the opening page back.
        ShellTestSupport.frames(() -> PracticeTestSupport.scrollTo(0) && PracticeTestSupport.shows("未读第25条"));
        assertTrue(PracticeTestSupport.clickTextOnTop("表情"));
        assertEquals("未读第06条", model.getMsgList().get(model.getMsgList().size() - 1).getMsgInfoBean().getContent());
    }

    /** The teammate (u0002) sends that many messages to room 3 from their phone, numbered by the format, a few ms apart. */
    private static void teammateSends(int count, String format) throws Exception {
        String teammate = AppTestSupport.session("13800000002");
        for (int i = 1; i <= count; i++) {
            AppTestSupport.get("wwyy/course/chatRoom/im/sendMessage?targetId=room3&msgClassify=1&msgType=1&content="
                    + URLEncoder.encode(String.format(format, i), StandardCharsets.UTF_8), teammate);
            Thread.sleep(2);
        }
    }

    /** Once the room has ended it holds MQTT back no more: the main screen's start, signed in, connects. */
    @Test
    public void afterTheRoomHasEndedTheMainScreenConnectsMqtt() throws Exception {
        ChatTestSupport.withBroker(AppTestSupport.signedIn(MEMBER));
        ARouterUtil.INSTANCE.openPracticeChat(2);
        ActivityController<PraticeChatCompose> room = Robolectric.buildActivity(PraticeChatCompose.class, ShellTestSupport.nextStarted()).setup();
        await(() -> "夜读小队".equals(PraticeChatData.INSTANCE.getTeamName()));
        room.pause().stop().destroy();
        // Signed out (MQTT closed, as the main screen does then) and in again.
        ARouterUtil.INSTANCE.getMqttProvider().closeMqtt(true);
        AppTestSupport.signedIn(MEMBER);
        ShellTestSupport.mainScreen();
        try {
            await(ARouterUtil.INSTANCE.getMqttProvider()::isMqttConnected);
        } finally {
            ARouterUtil.INSTANCE.getMqttProvider().closeMqtt(true);
        }
    }

    /** A teammate's text message in room 2, as the IM layer hands it on. */
    private static MsgInfoBean teammateSays(String msgUid, String userKey, String content, long timestamp) {
        MsgInfoBean pushed = new MsgInfoBean();
        pushed.setTargetId("room2");
        pushed.setConversationType(3);
        pushed.setMsgUid(msgUid);
        pushed.setUserKey(userKey);
        pushed.setContent(content);
        pushed.setMsgClassify("1");
        pushed.setMsgType("1");
        pushed.setMsgTimestamp(String.valueOf(timestamp));
        return pushed;
    }

    /** Whether the text is in view: a row just past the list's edge is laid out too, but clipped away. */
    private static boolean inView(View view, String text) {
        if (view instanceof RootForTest) return inView(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (inView(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static boolean inView(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null && texts.stream().anyMatch(t -> t.getText().contains(text))) return !node.getBoundsInRoot().isEmpty();
        return node.getChildren().stream().anyMatch(child -> inView(child, text));
    }

    private static int row(PraticeChatModel model, String msgUid) {
        for (int i = 0; i < model.getMsgList().size(); i++) {
            if (model.getMsgList().get(i).getMsgInfoBean() != null && msgUid.equals(model.getMsgList().get(i).getMsgInfoBean().getMsgUid())) return i;
        }
        return -1;
    }
}

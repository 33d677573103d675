package com.brivonia.wzhxl.ui.main;

import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.model.MsgNumBean;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.melrenia.des.common.model.HomeTabBean;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.common.model.MsgInfoExtraBean;
import com.melrenia.des.utils.EventBusUtilKt;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ComposeMainActivityTest {

    /** Launcher → splash → the main screen with its five bottom tabs, 首页 selected. */
    @Test
    public void launcherOpensMainScreenWithFiveTabs() throws Exception {
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        List<String> names = new ArrayList<>();
        for (HomeTabBean tab : main.getMainModel().getHomeTabs().getValue()) {
            names.add(tab.getName());
        }
        assertEquals(List.of("首页", "知识", "学习", "咨询", "我的"), names);
        assertEquals(0, main.getMainModel().getSelectedTabIndex());
    }

    /** A tapped bottom tab becomes the selected one: the app's tab event (a link to 首页) then switches back. */
    @Test
    public void aTappedTabIsSelectedAndTheTabEventSwitchesBack() throws Exception {
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        ShellTestSupport.frames(() -> PracticeTestSupport.clickText("我的"));
        ShellTestSupport.frames(() -> main.getMainModel().getCurrentPage() == 4);
        assertEquals(4, main.getMainModel().getSelectedTabIndex());
        EventBusUtilKt.eventPostMainPage(0);
        ShellTestSupport.frames(() -> main.getMainModel().getCurrentPage() == 0);
    }

    /** The consult tab carries the assessment count; opening 我的 clears its own badge. */
    @Test
    public void badgesFollowCountsAndClearOnMineTab() throws Exception {
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        MsgNumBean counts = new MsgNumBean();
        counts.setAssessmentNum("3");
        main.dispatchMsgNum(counts);
        main.notifyMsgNum(2, 4);
        assertEquals(3, (int) main.getMainModel().getUnreadCounts().get(3));
        main.onTabSelected(4);
        ShellTestSupport.frames(() -> main.getMainModel().getUnreadCounts().get(4) == 0);
        assertEquals(3, (int) main.getMainModel().getUnreadCounts().get(3));
    }

    /** Signing out (the app's logout event) clears the badge of every tab. */
    @Test
    public void signingOutClearsEveryBadge() throws Exception {
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        main.notifyMsgNum(2, 3);
        main.notifyMsgNum(5, 4);
        EventBusUtilKt.eventPostLoginOut();
        ShellTestSupport.frames(() -> main.getMainModel().getUnreadCounts().get(3) == 0
                && main.getMainModel().getUnreadCounts().get(4) == 0);
    }

    /**
     * The server's count: a consultant's message on the user's assessment order (businessType 18) arrives and the
     * consult tab shows it; once the user's chat has read that conversation, the next count (back in front) clears it.
     */
    @Test
    public void anAssessmentMessageCountsOnTheConsultTabUntilItsConversationIsRead() throws Exception {
        StubServer server = AppTestSupport.signedIn("13800000051");
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        main.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        AppTestSupport.idle();
        String consultant = ChatTestSupport.consultantSession(server);
        AppTestSupport.get("wwyy/zixun/mqttIm/message/sendMessage?targetId=u0005&msgClassify=1&msgType=1&content="
                + URLEncoder.encode("评估报告已发给你", StandardCharsets.UTF_8) + "&extra="
                + URLEncoder.encode("{\"orderNo\":\"ZX20260018\"}", StandardCharsets.UTF_8), consultant);
        MsgInfoBean arrived = new MsgInfoBean();
        arrived.setMsgInfoExtraBean(new MsgInfoExtraBean());
        arrived.getMsgInfoExtraBean().setBusinessType(18);
        EventBusUtilKt.eventPostChatArrived(arrived);
        ShellTestSupport.frames(() -> main.getMainModel().getUnreadCounts().get(3) == 1);

        ChatTestSupport.openChat("ZX20260018");
        AppTestSupport.await(() -> server.find("messages", "content", "评估报告已发给你").has("readStatus"));
        EventBusUtilKt.eventPost(285, null);
        ShellTestSupport.frames(() -> main.getMainModel().getUnreadCounts().get(3) == 0);
    }
}

package com.brivonia.wzhxl.ui.main;

import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.model.MsgNumBean;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.melrenia.des.common.model.HomeTabBean;
import com.melrenia.des.utils.EventBusUtilKt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}

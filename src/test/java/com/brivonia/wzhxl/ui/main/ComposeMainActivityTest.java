package com.brivonia.wzhxl.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrenia.des.common.model.HomeTabBean;

import java.util.ArrayList;
import java.util.List;

import com.brivonia.wzhxl.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeMainActivityTest {

    /** Launcher → splash → the main screen with its five bottom tabs, 首页 selected. */
    @Test
    public void launcherOpensMainScreenWithFiveTabs() throws Exception {
        Activity main = AppTestSupport.launchToNext();
        assertTrue(main instanceof ComposeMainActivity);
        List<String> names = new ArrayList<>();
        for (HomeTabBean tab : ((ComposeMainActivity) main).getMainModel().getHomeTabs().getValue()) {
            names.add(tab.getName());
        }
        assertEquals(List.of("首页", "知识", "学习", "咨询", "我的"), names);
        assertEquals(0, ((ComposeMainActivity) main).getMainModel().getSelectedTabIndex());
    }
}

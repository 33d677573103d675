package com.brivonia.wzhxl.ui.main.mainpager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivonia.meditation.MeMainActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.melrenia.des.common.model.H5ParamBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The 首页 tab as the server's page config lays it out: its top tabs, and the recommend page's sections with the server's content. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @Test
    public void theServersPageConfigGivesTheTopTabsAndTheRecommendSections() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        for (String tab : new String[]{"推荐", "发现", "视频"}) ShellTestSupport.frames(() -> PracticeTestSupport.shows(tab));
        // The 冥想 entry under the quick icons: the server's meditation; a tap opens the meditation main screen.
        ShellTestSupport.frames(() -> PracticeTestSupport.clickText("森林疗愈专题"));
        AppTestSupport.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && MeMainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The first section of the recommend page: the server's videos of the author the page asks for.
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("三分钟缓解焦虑") && PracticeTestSupport.shows("如何面对压力"));
        // Further down the page's list (its head, a spacer, then a row a block of the config): the server's articles, then its courses.
        ShellTestSupport.frames(() -> PracticeTestSupport.scrollListHolding("查看专栏", 6) && PracticeTestSupport.shows("焦虑时身体在告诉你什么"));
        // Scrolled, the title row (推荐 发现 视频) takes its background over the sections.
        ShellTestSupport.frames(() -> main.getMainModel().getTitleAlpha().getValue() == 1f);
        ShellTestSupport.frames(() -> PracticeTestSupport.scrollListHolding("更多文章", 7) && PracticeTestSupport.shows("情绪管理入门"));
        // Then its 热门测评: a tap on a scale opens the H5 scale page of the scale pool the server gives (the main screen's
        // own permission request may be started first).
        ShellTestSupport.frames(() -> PracticeTestSupport.scrollListHolding("情绪管理入门", 9) && PracticeTestSupport.clickText("焦虑自评量表"));
        H5ParamBean[] page = new H5ParamBean[1];
        AppTestSupport.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.hasExtra("intent_param")) page[0] = (H5ParamBean) next.getSerializableExtra("intent_param");
            return page[0] != null;
        });
        String pool = server.find("scales", "name", "焦虑自评量表").get("scalePoolId").getAsString();
        assertTrue(page[0].getUrl(), page[0].getUrl().contains("#/cepingDetail?scalePoolId=" + pool));
    }
}

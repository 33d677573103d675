package com.brivonia.wzhxl.ui.main.mainpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.model.DiscoverTabBean;
import com.brivonia.wzhxl.model.RecommendFlowBean;
import com.brivonia.wzhxl.model.VideoItemBean;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 首页 tab: the recommend sections, the video feed and the discover flow, from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainModelTest {

    @Test
    public void recommendSectionsComeFromTheServer() throws Exception {
        AppTestSupport.signedIn();
        ComposeMainActivity main = (ComposeMainActivity) AppTestSupport.launchToNext();
        MainModel model = main.getMainModel();
        AppTestSupport.await(() -> model.getVideoList().getValue() != null && !model.getVideoList().getValue().isEmpty());
        List<VideoItemBean> videos = model.getVideoList().getValue();
        assertEquals("三分钟缓解焦虑", videos.get(0).getTitle());
        AppTestSupport.await(() -> model.getHotKeys().getValue() != null && model.getHotKeys().getValue().size() == 3);
    }

    /**
     * The discover page: a tapped sub-tab's page lists its own tag's items and pages until the server has no more.
     * Its pages are loaded as the list's pull-to-refresh and scroll ask for them (the list's own layout is not stable
     * under Robolectric; audit J2).
     */
    @Test
    public void aDiscoverSubTabListsItsOwnItemsAndPages() throws Exception {
        AppTestSupport.signedIn();
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        List<DiscoverTabBean> tabs = ShellTestSupport.discoverPage(main);
        PageItemsViewModel relax = subTab(main, tabs, 1, "放松");
        List<String> ids = new ArrayList<>();
        for (Object item : relax.getItems()) ids.add(((RecommendFlowBean) item).getId());
        assertEquals(List.of("901", "902"), ids);
        RecommendFlowBean video = (RecommendFlowBean) relax.getItems().get(1);
        assertEquals(241, video.getItemAdatperType());
        assertEquals("视频", video.getItemListTag());
        // The next page, as the list's scroll asks for it: the seed has one page only, so paging stops.
        relax.loadItems(tabs.get(1), false);
        ShellTestSupport.frames(() -> !relax.getHasMore());
        assertEquals(2, relax.getItems().size());
        // After the last page, a pull-to-refresh that brings items lets the list page again.
        PageItemsViewModel again = new PageItemsViewModel(1);
        again.loadItems(tabs.get(1), false);
        ShellTestSupport.frames(() -> !again.getLoadingMore());
        again.loadItems(tabs.get(1), false);
        ShellTestSupport.frames(() -> !again.getHasMore());
        again.loadItems(tabs.get(1), true);
        ShellTestSupport.frames(() -> !again.getRefreshing());
        assertTrue(again.getHasMore());
        PageItemsViewModel growth = subTab(main, tabs, 2, "成长");
        assertEquals(1, growth.getItems().size());
        assertEquals("903", ((RecommendFlowBean) growth.getItems().get(0)).getId());
        // A course item counts its course's learners.
        assertEquals("5600人已学习", ((RecommendFlowBean) growth.getItems().get(0)).getItemListNumb());
    }

    @After
    public void framesRunAgain() throws InterruptedException {
        ShellTestSupport.leaveDiscoverPage();
    }

    /** Taps the sub-tab; once the pager has brought up its page, that page's list loads its first page. */
    private static PageItemsViewModel subTab(ComposeMainActivity main, List<DiscoverTabBean> tabs, int page, String name) throws Exception {
        String key = "PageViewModel-" + page;
        ShellTestSupport.frames(() -> PracticeTestSupport.clickTextOnTop(name));
        ShellTestSupport.frames(() -> main.getViewModelStore().keys().contains(key));
        PageItemsViewModel list = new ViewModelProvider(main, new PageViewModelFactory(page)).get(key, PageItemsViewModel.class);
        list.loadItems(tabs.get(page), true);
        ShellTestSupport.frames(() -> !list.getRefreshing() && !list.getItems().isEmpty());
        return list;
    }
}

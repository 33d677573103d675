package com.brivonia.wzhxl.ui.main.mainpager;

import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.model.DiscoverTabBean;
import com.brivonia.wzhxl.model.RecommendFlowBean;
import com.brivonia.wzhxl.model.VideoItemBean;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;

import java.util.List;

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

    @Test
    public void discoverFlowPagesItemsByType() throws Exception {
        AppTestSupport.signedIn();
        PageItemsViewModel feed = new PageItemsViewModel(0);
        feed.loadItems(new DiscoverTabBean(), true);
        AppTestSupport.await(() -> !feed.getItems().isEmpty());
        RecommendFlowBean video = null;
        for (Object item : feed.getItems()) {
            RecommendFlowBean bean = (RecommendFlowBean) item;
            if ("301".equals(bean.getVideoId())) video = bean;
        }
        assertEquals(241, video.getItemAdatperType());
        assertEquals("视频", video.getItemListTag());
        // The seed has one page only: the next page comes back empty and paging stops.
        feed.loadItems(new DiscoverTabBean(), false);
        AppTestSupport.await(() -> !feed.getHasMore());
    }
}

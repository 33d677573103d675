/*
 * Opens the short-video player for video 301 through the router as a signed-in user, then waits
 * for the player's adapter to hold data and checks the first item's title. It then taps the like
 * button on row 0 and polls the stub server's "likes" store for the item "video/301".
 */
package com.brivonia.wzhxl.ui.main.buy;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.ARouterParamBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Short-video player (/main/VideoPlayVActivity): video 301 shows its title, and a like reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayVActivityTest {

    @Test
    public void videoShowsAndLikeIsStored() throws Exception {
        StubServer server = AppTestSupport.signedIn("13800000032");
        ARouterParamBean param = new ARouterParamBean();
        param.setVideoId("301");
        VideoPlayVActivity player = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openVideoPlay(param), VideoPlayVActivity.class);
        RecyclerView list = player.findViewById(R.id.rv_play_v);
        // The adapter fills asynchronously, so the title is read only once it holds at least one
        // item.
        AppTestSupport.await(() -> player.getAdapterPlay().getData().size() > 0);
        assertEquals("三分钟缓解焦虑", ((com.melrenia.des.common.model.VideoDetailBean) player.getAdapterPlay().getData().get(0)).getTitle());
        // Row 0 is the video whose title was just checked, and its like button sends the like that
        // the next wait looks for on the server.
        AppTestSupport.row(list, 0).findViewById(R.id.tv_play_good).performClick();
        AppTestSupport.await(() -> server.find("likes", "item", "video/301") != null);
    }
}

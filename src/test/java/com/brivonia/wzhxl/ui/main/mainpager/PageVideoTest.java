package com.brivonia.wzhxl.ui.main.mainpager;

import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The 首页 video feed (/appHomeVideoPlayerlist): the heart likes and the star collects the video for the user, the speed label cycles the player's speed. */
@RunWith(RobolectricTestRunner.class)
public class PageVideoTest {
    private static final String MOBILE = "13800000093";

    @Test
    public void feedVideoIsLikedAndCollectedAndItsSpeedCycles() throws Exception {
        StubServer server = AppTestSupport.signedIn(MOBILE);
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        // The top tab of 首页 that the server's page config names for the video feed.
        ShellTestSupport.topTab("视频", () -> PracticeTestSupport.clickText("收藏"));
        PageVideoModel videos = main.getPageVideoModel();
        ShellTestSupport.frames(() -> server.find("likes", "item", "collect/301") != null);
        ShellTestSupport.frames(() -> Boolean.TRUE.equals(videos.getCollected()));
        String userId = server.find("users", "mobile", MOBILE).get("id").getAsString();
        ShellTestSupport.frames(() -> PracticeTestSupport.clickText("♡"));
        ShellTestSupport.frames(() -> server.find("likes", "key", userId + "/video/301") != null);
        ShellTestSupport.frames(() -> PracticeTestSupport.clickText("1.0x"));
        assertEquals(1.5f, videos.getPlayer().getPlaybackParameters().speed, 0.001f);
    }
}

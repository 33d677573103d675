package com.brivonia.wzhxl.ui.main.mainpager;

import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;

import android.view.View;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The 首页 video feed (/appHomeVideoPlayerlist): the heart likes and the star collects the video for the user, the speed label cycles the player's speed. */
@RunWith(RobolectricTestRunner.class)
public class PageVideoTest {
    private static final String MOBILE = "13800000093";
    private static final String PAGING_MOBILE = "13800000262";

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

    /** Swiping past the feed's last video to its loading page asks the server for the next page, with videos not shown yet. */
    @Test
    public void swipingPastTheLastVideoLoadsTheNextPage() throws Exception {
        AppTestSupport.signedIn(PAGING_MOBILE);
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        PageVideoModel videos = main.getPageVideoModel();
        ShellTestSupport.topTab("视频", () -> !videos.getVideoListState().isEmpty() && !videos.getLoadingMore());
        AppTestSupport.callsInFlightLand();
        int loaded = videos.getVideoListState().size();
        ShellTestSupport.frames(() -> swipeUp(main.getWindow().getDecorView(), loaded));
        ShellTestSupport.frames(() -> videos.getVideoListState().size() > loaded);
        // The next page, not the first again: no video shows twice.
        assertEquals(videos.getVideoListState().size(), videos.getVideoListState().stream().map(v -> v.getId()).distinct().count());
    }

    /** Scrolls the first vertically scrolling Compose node in view by that many of its heights, as swipes up do. */
    @SuppressWarnings("unchecked")
    private static boolean swipeUp(View view, int pages) {
        if (view instanceof RootForTest) {
            SemanticsNode node = verticalScroller(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode());
            if (node == null) return false;
            AccessibilityAction<?> scroll = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy());
            return ((Function2<Float, Float, Boolean>) scroll.getAction()).invoke(0f, pages * node.getBoundsInRoot().getHeight());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (swipeUp(((android.view.ViewGroup) view).getChildAt(i), pages)) return true;
            }
        }
        return false;
    }

    private static SemanticsNode verticalScroller(SemanticsNode node) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getVerticalScrollAxisRange()) != null
                && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy()) != null) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = verticalScroller(child);
            if (found != null) return found;
        }
        return null;
    }
}

package com.brivonia.wzhxl.ui.main.consult.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.melrenia.des.activity.BaseMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Course detail's comment page: a web page below the player, built as the main screen's tab pages are. */
@RunWith(RobolectricTestRunner.class)
public class CourseCommentPageTest {
    private boolean mainCreated;

    /** The user comes from the main screen, which the app creates first (pages built as tab pages wait for it). */
    @Before
    public void mainScreenCreated() {
        mainCreated = BaseMainActivity.Companion.isInitialized();
        BaseMainActivity.Companion.setInitialized(true);
    }

    @After
    public void resetPlayer() {
        CoursesTestSupport.resetPlayer();
        BaseMainActivity.Companion.setInitialized(mainCreated);
    }

    /** Below the player the period's comment page loads; a share button it asks for shows in the title bar, and a tap is answered to the page. */
    @Test
    public void commentPageLoadsAndItsShareButtonAnswersThePage() throws Exception {
        AppTestSupport.signedIn();
        CourseDetailActivity detail = CourseDetailActivityTest.open();
        WebView[] web = new WebView[1];
        AppTestSupport.await(() -> (web[0] = AppTestSupport.webView(detail.getWindow().getDecorView())) != null);
        AppTestSupport.await(() -> shadowOf(web[0]).getJavascriptInterface("android") != null);
        AppTestSupport.await(() -> shadowOf(web[0]).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web[0]).getLastLoadedUrl().contains("#/play?") && shadowOf(web[0]).getLastLoadedUrl().contains("courseId=101"));
        Object bridge = shadowOf(web[0]).getJavascriptInterface("android");
        bridge.getClass().getMethod("wwyySetAppRight", String.class)
                .invoke(bridge, "{\"params\":\"{\\\"text\\\":\\\"分享\\\"}\",\"successCb\":\"shareTapped\"}");
        TextView share = detail.findViewById(R.id.tv_app_right);
        AppTestSupport.await(() -> share.getVisibility() == View.VISIBLE && "分享".contentEquals(share.getText()));
        share.performClick();
        AppTestSupport.await(() -> String.valueOf(shadowOf(web[0]).getLastLoadedUrl()).contains("shareTapped")
                && shadowOf(web[0]).getLastLoadedUrl().contains("click"));
    }
}

package com.brivonia.meditation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.http.ApiH5;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The meditation main screen (/meditation/ActivityMain) is registered for the app's events by its start work. */
@RunWith(RobolectricTestRunner.class)
public class MeMainActivityTest {

    /** A link in the 首页 tab's page to #/practice: the app's tab event switches the open screen to 冥想 (tab 2). */
    @Test
    public void aLinkToPracticeSwitchesToTheMeditationTab() throws Exception {
        AppTestSupport.signedIn();
        MeMainActivity main = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/meditation/ActivityMain").navigation(), MeMainActivity.class);
        WebView[] home = new WebView[1];
        AppTestSupport.await(() -> EventBus.getDefault().isRegistered(main) && main.getHomeTabList().size() == 4
                && (home[0] = AppTestSupport.webView(main.getHomeTabList().get(0).getFragment().getView())) != null);
        shadowOf(home[0]).getWebViewClient().shouldOverrideUrlLoading(home[0], link(ApiH5.INSTANCE.getHOST_H5() + "meditation/index.html?#/practice"));
        AppTestSupport.await(() -> main.getBinding().mainViewPager.getCurrentItem() == 2);
        // The screen the link starts is the open one brought forward (single task), not a second one on tab 0.
        ComponentName started = shadowOf(main).getNextStartedActivity().getComponent();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(started, 0).launchMode);
    }

    /** The page's navigation to url, as the web view hands it to its client. */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}

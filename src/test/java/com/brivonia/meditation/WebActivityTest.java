package com.brivonia.meditation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivonia.meditation.h5.MH5Fragment;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.http.ApiH5;
import com.melrenia.des.common.model.H5ParamBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A meditation page opens in /meditation/webview and its JS bridge answers the page. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static WebActivity openPage() throws Exception {
        AppTestSupport.server();
        Activity host = AppTestSupport.host();
        H5ParamBean page = new H5ParamBean();
        page.setUrl(ApiH5.INSTANCE.getHOST_H5() + "meditation/index.html#/sleep");
        return AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openWeb(page), WebActivity.class);
    }

    private static MH5Fragment page(WebActivity web) {
        return (MH5Fragment) web.getSupportFragmentManager().findFragmentById(R.id.fly_web);
    }

    private static String answered(WebActivity web, String callback) throws InterruptedException {
        WebView view = webView(web.getWindow().getDecorView());
        AppTestSupport.await(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:" + callback + "("));
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void meditationPageOpensInItsWebScreenAndAnswersTheAudioCacheCheck() throws Exception {
        WebActivity web = openPage();
        page(web).createJavaScriptInterface().wwyyCheckMeditationAudioCache(
                "{\"successCb\":\"onCache\",\"failCb\":\"onFail\",\"params\":\"{\\\"periodId\\\":3001}\"}");
        String answered = answered(web, "onCache");
        assertTrue(answered, answered.contains("\"periodId\":3001") && answered.contains("\"available\":false"));
    }
}

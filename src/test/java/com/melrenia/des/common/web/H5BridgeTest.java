package com.melrenia.des.common.web;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.model.H5ParamBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The H5 container (/mylib/tran_web): a page's bridge call reaches its native handler and the answer goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest {
    private String auth;
    private String app;

    @Before
    public void keepTokens() {
        auth = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        app = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getToken());
    }

    /** The settings store outlives the test. */
    @After
    public void restoreTokens() {
        RemarkPrefs.INSTANCE.putString2(auth, RemarkPrefs.INSTANCE.getTokenAuth());
        RemarkPrefs.INSTANCE.putString2(app, RemarkPrefs.INSTANCE.getToken());
    }

    @Test
    public void aBridgeCallIsAnsweredToThePage() throws Exception {
        AppTestSupport.server();
        WebView web = openPage();
        call(web, "wwyyCheckSupport", "{\"params\":\"{\\\"wwyyCopyText\\\":1}\",\"successCb\":\"pageOk\",\"failCb\":\"pageFail\"}");

        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("pageOk"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("wwyyCopyText"));
    }

    /** The page is told the session (auth token) and the user's app token, each under its own name. */
    @Test
    public void thePageIsToldTheSessionAndTheAppToken() throws Exception {
        AppTestSupport.signedIn("13800000085");
        RemarkPrefs.INSTANCE.putString2("app-token-85", RemarkPrefs.INSTANCE.getToken());
        String session = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        WebView web = openPage();
        call(web, "wwyySetAppToken", "{\"successCb\":\"gotTokens\"}");

        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("gotTokens"));
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.contains("\"appToken\":\"app-token-85\""));
        assertTrue(answer, answer.contains("\"authToken\":\"" + session + "\""));
    }

    private static WebView openPage() throws Exception {
        H5ParamBean param = new H5ParamBean();
        param.setUrl("#/index");
        TranWebActivity screen = (TranWebActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), TranWebActivity.class).putExtra("intent_param", param));
        WebView[] web = new WebView[1];
        await(() -> (web[0] = find(screen.getWindow().getDecorView())) != null
                && shadowOf(web[0]).getJavascriptInterface("android") != null);
        return web[0];
    }

    private static void call(WebView web, String name, String json) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod(name, String.class).invoke(bridge, json);
    }

    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

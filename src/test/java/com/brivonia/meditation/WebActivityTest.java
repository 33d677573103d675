/*
 * Opens a meditation H5 page in WebActivity through ARouterUtil.openWeb and calls the page
 * fragment's JavaScript interface directly with the JSON a page would send. Each call names a
 * success and a fail callback and carries its params as an escaped JSON string. answered() polls
 * the WebView's last loaded URL until it is a javascript: call of the expected callback. The pay
 * tests check that an unpaid WeChat Pay or Alipay result reaches the fail callback carrying the
 * order number.
 */
package com.brivonia.meditation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.brivonia.meditation.h5.MH5Fragment;
import com.brivonia.meditation.wxapi.WXPayEntryActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.http.ApiH5;
import com.melrenia.des.common.model.H5ParamBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A meditation page opens in /meditation/webview and its JS bridge answers the page; a pay call WeChat Pay or Alipay leaves unpaid answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * The test server is started before navigating, and the returned screen is the WebActivity
     * that openWeb starts from the host activity.
     */
    private static WebActivity openPage() throws Exception {
        AppTestSupport.server();
        Activity host = AppTestSupport.host();
        H5ParamBean page = new H5ParamBean();
        page.setUrl(ApiH5.INSTANCE.getHOST_H5() + "meditation/index.html#/sleep");
        return AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openWeb(page), WebActivity.class);
    }

    /**
     * The page's fragment sits in the fly_web container, and the JS bridge is created from that
     * fragment, not from the activity.
     */
    private static MH5Fragment page(WebActivity web) {
        return (MH5Fragment) web.getSupportFragmentManager().findFragmentById(R.id.fly_web);
    }

    /**
     * The prefix ends in an open parenthesis, so a callback such as onCacheX cannot match onCache.
     * String.valueOf turns a not-yet-loaded null URL into the text null, so the check returns
     * false instead of throwing.
     */
    private static String answered(WebActivity web, String callback) throws InterruptedException {
        WebView view = AppTestSupport.webView(web.getWindow().getDecorView());
        AppTestSupport.await(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:" + callback + "("));
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void meditationPageOpensInItsWebScreenAndAnswersTheAudioCacheCheck() throws Exception {
        WebActivity web = openPage();
        // Asks about period 3001's audio cache; nothing was downloaded in this test, so the answer
        // must echo the period id with available false.
        page(web).createJavaScriptInterface().wwyyCheckMeditationAudioCache(
                "{\"successCb\":\"onCache\",\"failCb\":\"onFail\",\"params\":\"{\\\"periodId\\\":3001}\"}");
        String answered = answered(web, "onCache");
        assertTrue(answered, answered.contains("\"periodId\":3001") && answered.contains("\"available\":false"));
    }

    @Test
    public void weChatPayThatIsNotPaidAnswersThePageUnpaid() throws Exception {
        WebActivity web = openPage();
        // These tests send tradeType 8 with a mchPayApp block for WeChat Pay and tradeType 9 with
        // a result string for Alipay. The whole call is kept for reuse as the reply's extData.
        String call = "{\"successCb\":\"onPaid\",\"failCb\":\"onUnpaid\",\"params\":\"{\\\"tradeType\\\":\\\"8\\\",\\\"orderNo\\\":\\\"M301\\\",\\\"mchPayApp\\\":{\\\"appid\\\":\\\"wx0\\\",\\\"prepayid\\\":\\\"p1\\\"}}\"}";
        page(web).createJavaScriptInterface().wwyyPay(call);
        // WeChat's answer comes back through the app's pay entry screen.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The original call travels in extData, so the answer coming back through the entry screen
        // can still name order M301 and the fail callback.
        cancelled.extData = call;
        // A user-cancel error code is the unpaid outcome whose answer must reach onUnpaid.
        entry.onResp(cancelled);
        String answered = answered(web, "onUnpaid");
        assertTrue(answered, answered.contains("M301"));
    }

    @Test
    public void alipayPayThatIsNotPaidAnswersThePageUnpaid() throws Exception {
        WebActivity web = openPage();
        // No entry screen is driven for Alipay; the call alone must end at onUnpaid with order
        // M302.
        page(web).createJavaScriptInterface().wwyyPay(
                "{\"successCb\":\"onPaid\",\"failCb\":\"onUnpaid\",\"params\":\"{\\\"tradeType\\\":\\\"9\\\",\\\"orderNo\\\":\\\"M302\\\",\\\"result\\\":\\\"app_id=0&biz_content=%7B%7D\\\"}\"}");
        String answered = answered(web, "onUnpaid");
        assertTrue(answered, answered.contains("M302"));
    }
}

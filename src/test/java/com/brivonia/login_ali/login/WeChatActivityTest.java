/*
 * Drives WeChat sign-in against the stub server. Without the agreement ticked, a tap only toasts.
 * With it ticked, a successful SendAuth response, handed straight to WXEntryActivity.onResp, signs
 * in, closes the screen and caches the server's user. The setup and teardown clear shared state
 * around each test.
 */
package com.brivonia.login_ali.login;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** WeChat sign-in (/login/loginwechat): the agreement comes first; WeChat's answer reaches the screen through WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeChatActivityTest {
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        AppTestSupport.forgetEarlierTests();
    }

    /**
     * Each test starts from a fresh session and opens the screen through the router's login route
     * with no extras. It returns the started WeChatActivity.
     */
    private static WeChatActivity open() throws Exception {
        LoginTestSupport.session();
        return AppTestSupport.open(AppTestSupport.host(), () -> ARouterUtil.INSTANCE.openLogin(null, 0), WeChatActivity.class);
    }

    @Test
    public void weChatSignInWaitsForTheAgreement() throws Exception {
        WeChatActivity signIn = open();
        click(signIn, R.id.fra_wechat_login);
        // The check happens synchronously on the tap, so the toast asking to read and agree to the
        // terms and privacy policy is asserted at once, with no await.
        assertEquals("请阅读并同意 使用协议 和 隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void theCodeWeChatAnswersWithSignsIn() throws Exception {
        StubServer server = AppTestSupport.server();
        WeChatActivity signIn = open();
        // The agreement is ticked first; otherwise the WeChat tap stops at the toast above.
        click(signIn, R.id.img_login_agree_chose);
        click(signIn, R.id.fra_wechat_login);

        // The reply WeChat would send back is built by hand. errCode 0 marks success, and the code
        // is what the server turns into an account.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-51";
        resp.state = "2";
        resp.errCode = 0;
        // A WXEntryActivity is created only so its onResp can pass the reply on to the waiting
        // sign-in screen.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // Sign-in continues asynchronously after the reply, and the screen finishing marks that it
        // is done.
        await(signIn::isFinishing);

        // The stub server's user for this code has unionid wx-wx-code-51, which is the code with a
        // wx- prefix.
        JsonObject user = server.find("users", "unionid", "wx-wx-code-51");
        assertNotNull(user);
        // The cached user must be the server's user, matched by userKey.
        assertEquals(user.get("userKey").getAsString(), UserInfoCache.INSTANCE.getCachedUser().getUserKey());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}

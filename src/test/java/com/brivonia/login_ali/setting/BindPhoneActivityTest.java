/*
 * Binds a phone number to an account made by WeChat sign-in, and checks that binding needs the
 * agreement tick. The first test signs in with a hand-built SendAuth reply and drops the
 * activities sign-in started. It then opens the native bind screen and enters the SMS code the
 * stub server recorded. The server account, the cached user and the screen's result must all
 * reflect the number.
 */
package com.brivonia.login_ali.setting;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brivonia.login_ali.R;
import com.brivonia.login_ali.login.WeChatActivity;
import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.wxapi.WXEntryActivity;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Bind a phone (/login/bindPhone) to an account that signed in with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        AppTestSupport.forgetEarlierTests();
    }

    @Test
    public void bindsTheNumberTheCodeWasSentTo() throws Exception {
        StubServer server = AppTestSupport.server();
        LoginTestSupport.session();
        WeChatActivity signIn = AppTestSupport.open(AppTestSupport.host(), () -> ARouterUtil.INSTANCE.openLogin(null, 0),
                WeChatActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-52";
        resp.state = "2";
        // errCode is left at Java's default 0, which the WeChat test sets explicitly as success.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // The sign-in screen finishing marks the WeChat sign-in as done.
        await(signIn::isFinishing);
        // Signing in opens the bind page of the web app for an account without a phone; this test takes the native one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }

        // A fresh host opens the bind screen, since the sign-in screen has finished.
        Activity host = AppTestSupport.host();
        BindPhoneActivity bind = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openBindPhone(host, 9), BindPhoneActivity.class);
        String mobile = "13900000052";
        type(bind, R.id.edt_login_tel, mobile);
        click(bind, R.id.tv_login_get_auth_code);
        // The code is sent asynchronously, so the test waits until the stub server has recorded
        // one for this number.
        await(() -> server.lastCode(mobile) != null);
        // The received code goes into the second field, edt_login_email_password.
        type(bind, R.id.edt_login_email_password, server.lastCode(mobile));
        click(bind, R.id.img_login_agree_chose);
        click(bind, R.id.tv_login_submit);
        await(bind::isFinishing);

        // The WeChat account, found by unionid wx-wx-code-52, now has the number.
        assertEquals(mobile, server.find("users", "unionid", "wx-wx-code-52").get("mobile").getAsString());
        assertEquals(mobile, UserInfoCache.INSTANCE.getCachedUser().getMobile());
        // The screen must set result code 121 before finishing.
        assertEquals(121, shadowOf(bind).getResultCode());
    }

    @Test
    public void bindingWaitsForTheAgreement() throws Exception {
        LoginTestSupport.session();
        Activity host = AppTestSupport.host();
        BindPhoneActivity bind = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openBindPhone(host, 9), BindPhoneActivity.class);
        type(bind, R.id.edt_login_tel, "13900000053");
        type(bind, R.id.edt_login_email_password, "1234");
        // Without the agreement ticked, submit only toasts. The code "1234" is never checked,
        // because no request is made.
        click(bind, R.id.tv_login_submit);

        assertEquals("请阅读并同意 使用协议 和 隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }
}

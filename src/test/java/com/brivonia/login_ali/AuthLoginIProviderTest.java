/*
 * Opens one-key sign-in through ARouterUtil.openAuthLogin with source 0 on a fresh session with no
 * one signed in, and expects the WeChatActivity sign-in screen in its place. Its phone button must
 * then start LoginActivity and pass the same source on in key_source_login.
 */
package com.brivonia.login_ali;

import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivonia.login_ali.login.LoginActivity;
import com.brivonia.login_ali.login.WeChatActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One-key sign-in (/login/AuthLogin): the carrier SDK stand-in has no token, so the app falls back to its sign-in screens. */
@RunWith(RobolectricTestRunner.class)
public class AuthLoginIProviderTest {
    @Test
    public void withoutOneKeySignInTheAppOpensItsSignInScreenAndItsPhoneButtonTheSmsScreen() throws Exception {
        LoginTestSupport.session();
        Activity host = AppTestSupport.host();
        WeChatActivity signIn = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openAuthLogin(host, 0), WeChatActivity.class);

        click(signIn, R.id.tv_wechat_phone);

        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, next.getIntExtra("key_source_login", -1));
    }
}

/*
 * Drives the phone login screen opened by ARouter against the test server. The test types a
 * number, requests an SMS code, then submits first a wrong code and then the code the server
 * recorded. The wrong code must keep the screen open and show the server's message as a toast. The
 * right code must finish the screen and cache a user with that number. Earlier tests' state is
 * cleared and a login session is prepared before the screen opens.
 */
package com.brivonia.meditation.business.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.meditation.ViewIds;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.UserInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The meditation phone login (/meditation/Logingmobile): a wrong code shows the server's message; the SMS code the server sent signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void aWrongCodeShowsTheServersMessageAndTheSentCodeSignsIn() throws Exception {
        StubServer server = AppTestSupport.server();
        AppTestSupport.forgetEarlierTests();
        LoginTestSupport.session();
        String mobile = "13800000039";
        LoginActivity login = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/meditation/Logingmobile").navigation(), LoginActivity.class);
        AppTestSupport.type(login, ViewIds.edt_login_tel, mobile);
        AppTestSupport.click(login, ViewIds.tv_login_get_auth_code);
        // The test waits until the server has recorded a code for this number and reads it from
        // there, so it never has to guess the code.
        AppTestSupport.await(() -> server.lastCode(mobile) != null);
        String code = server.lastCode(mobile);
        AppTestSupport.click(login, ViewIds.img_login_agree_chose);
        // Picks a code that cannot be the sent one: if the server sent 0000 the test types 1111,
        // otherwise 0000.
        AppTestSupport.type(login, ViewIds.edt_login_auth_code, code.equals("0000") ? "1111" : "0000");
        AppTestSupport.click(login, ViewIds.tv_login_submit);
        AppTestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        AppTestSupport.type(login, ViewIds.edt_login_auth_code, code);
        Thread.sleep(500); // the user's next tap, not a double tap (the guard reads the wall clock)
        AppTestSupport.click(login, ViewIds.tv_login_submit);
        // Finishing the login screen is the sign that the correct code was accepted; the cached
        // user is checked only after that.
        AppTestSupport.await(login::isFinishing);
        assertEquals(mobile, UserInfoCache.INSTANCE.getCachedUser().getMobile());
    }
}

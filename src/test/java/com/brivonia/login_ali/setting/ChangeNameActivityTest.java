/*
 * Checks the nickname screen against the stub server. Each test signs in the same account, opens
 * the screen through the app's router, types into the nickname field and clicks the view labelled
 * 保存. A saved name must reach both the server's users row and the cached user. An empty name must
 * raise a toast, keep the screen open and leave the server's row as it was.
 */
package com.brivonia.login_ali.setting;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.idle;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Change the nickname (/login/changeName). */
@RunWith(RobolectricTestRunner.class)
public class ChangeNameActivityTest {
    /** Its own account: the seeded user's nickname stays for the tests that show it. */
    private static final String MOBILE = "13800000055";

    @Test
    public void savesTheNewNickname() throws Exception {
        // signedIn returns the stub server whose users table the asserts read, and MOBILE picks
        // this test's row in it.
        StubServer server = AppTestSupport.signedIn(MOBILE);
        ChangeNameActivity change = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openChangeName,
                ChangeNameActivity.class);

        type(change, R.id.et_changename, "晚风");
        // The save button is found by its visible text in the window's view tree rather than by an
        // id.
        LoginTestSupport.byText(change.getWindow().getDecorView(), "保存").performClick();
        idle();
        // The screen finishing marks the save round trip as done, so the two asserts below read
        // settled state on both sides.
        await(change::isFinishing);

        assertEquals("晚风", server.find("users", "mobile", MOBILE).get("nickname").getAsString());
        assertEquals("晚风", UserInfoCache.INSTANCE.getCachedUser().getNickname());
    }

    @Test
    public void anEmptyNicknameIsNotSent() throws Exception {
        StubServer server = AppTestSupport.signedIn(MOBILE);
        // The value is read before anything is typed, so the last assert compares the row with its
        // own earlier value instead of a fixed name.
        Object before = server.find("users", "mobile", MOBILE).get("nickname");
        ChangeNameActivity change = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openChangeName,
                ChangeNameActivity.class);

        type(change, R.id.et_changename, "");
        LoginTestSupport.byText(change.getWindow().getDecorView(), "保存").performClick();
        idle();

        assertEquals("没有输入昵称，请重新填写", ShadowToast.getTextOfLatestToast());
        // The screen staying open shows that the empty-name path returns before any request or
        // finish.
        assertFalse(change.isFinishing());
        assertEquals(before, server.find("users", "mobile", MOBILE).get("nickname"));
    }
}

package com.melrenia.des.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.brivonia.login_ali.login.WeChatActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.PopupPushActivityTest;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The server ends the session (code 988): the main screen signs out, fetches a new session and the app's calls go through again; a session signed out elsewhere (900) opens sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    @Rule
    public final TestRule tokens = AppTestSupport.keptTokens();

    @Test
    public void anExpiredSessionIsReplacedByAFreshOne() throws Exception {
        StubServer server = AppTestSupport.signedIn("13800000088");
        String expired = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        server.expireSession(expired);

        AppTestSupport.launchToNext();
        String[] fresh = new String[1];
        AppTestSupport.await(() -> {
            fresh[0] = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
            return !fresh[0].isEmpty() && !fresh[0].equals(expired);
        });

        AppTestSupport.callsInFlightLand(); // the screen's other calls, answered 988/900 too, sign out here, not in the next test
        assertFalse(ExtendUtilFunsKt.isLogin());
        assertEquals("988", AppTestSupport.get("wwyy/article/getPreAuthInfo", expired).get("code").getAsString());
        assertEquals("1", AppTestSupport.get("wwyy/article/getPreAuthInfo", fresh[0]).get("code").getAsString());
    }

    /** The session was signed out elsewhere (the server answers 900): the screen signs the user out and opens sign-in. */
    @Test
    public void aSessionSignedOutElsewhereOpensSignIn() throws Exception {
        AppTestSupport.signedIn("13800000089");
        AppTestSupport.get("wwyy/article/user/logout", RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth()));

        AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));

        PopupPushActivityTest.started(WeChatActivity.class);
        AppTestSupport.callsInFlightLand();
        assertFalse(ExtendUtilFunsKt.isLogin());
    }
}

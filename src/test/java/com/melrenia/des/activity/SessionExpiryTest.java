package com.melrenia.des.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The server ends the session (code 988): the main screen signs out, fetches a new session and the app's calls go through again. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    private String auth;
    private String app;

    @Before
    public void keepTokens() {
        auth = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        app = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getToken());
    }

    /** The settings store outlives the test: the next one finds the tokens it started with. */
    @After
    public void restoreTokens() {
        RemarkPrefs.INSTANCE.putString2(auth, RemarkPrefs.INSTANCE.getTokenAuth());
        RemarkPrefs.INSTANCE.putString2(app, RemarkPrefs.INSTANCE.getToken());
    }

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

        assertFalse(ExtendUtilFunsKt.isLogin());
        assertEquals("988", AppTestSupport.get("wwyy/article/getPreAuthInfo", expired).get("code").getAsString());
        assertEquals("1", AppTestSupport.get("wwyy/article/getPreAuthInfo", fresh[0]).get("code").getAsString());
    }
}

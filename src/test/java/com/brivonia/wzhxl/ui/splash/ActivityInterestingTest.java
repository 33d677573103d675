/*
 * Walks the first-run path from the skipped welcome pages to the section picker and then to the
 * main screen, against the stub server the test signs in to. The test then reads the server's
 * stored records to see what the picker sent. Picking "焦虑" and confirming stores a userTags record
 * for the new user. "随便看看" stores none. Both choices start the main screen with source 40 and
 * finish the picker.
 */
package com.brivonia.wzhxl.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The first-run interest picker: after the welcome pages, the server's sections; the picks are saved, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInterestingTest {
    /**
     * Each test signs in with its own number, so the userTags lookup by user id only sees that
     * test's picks.
     */
    private static final String MOBILE = "13800000092";
    private static final String SKIPPING = "13800000094";

    @After
    public void forgetTheWelcome() {
        // Removes the "spf_welcome" key from the JVM-wide settings store after each test, so no
        // later test starts with what this run's welcome pages left there.
        ExtendUtilFunsKt.getSpf().edit().remove("spf_welcome").commit();
    }

    /** The welcome pages, skipped: the picker of the server's sections comes next. */
    private static ActivityInteresting pickerAfterTheWelcome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppTestSupport.click(welcome, R.id.tv_welcome_skip);
        Intent[] next = new Intent[1];
        // Polls until the welcome screen has started its next screen; the array slot carries that
        // intent out of the lambda.
        AppTestSupport.await(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        return (ActivityInteresting) AppTestSupport.start(next[0]);
    }

    @Test
    public void picksAfterTheWelcomeAreSavedAndTheMainScreenFollows() throws Exception {
        StubServer server = AppTestSupport.signedIn(MOBILE);
        ActivityInteresting picker = pickerAfterTheWelcome();
        assertTrue(PracticeTestSupport.clickText("焦虑"));
        assertTrue(PracticeTestSupport.clickText("确定"));
        Intent main = ShellTestSupport.nextStarted();
        // The default 0 stands for a missing extra, so 40 proves the main screen was started by
        // this path.
        assertEquals(40, main.getIntExtra("key_source_main", 0));
        // The user id is looked up by mobile number from the account the server created at
        // sign-in.
        String userId = server.find("users", "mobile", MOBILE).get("id").getAsString();
        assertEquals("11", server.find("userTags", "userId", userId).get("targetIds").getAsString());
        assertTrue(picker.isFinishing());
    }

    /** 随便看看: no picks go to the server, the main screen follows all the same. */
    @Test
    public void skippingSavesNoPicks() throws Exception {
        StubServer server = AppTestSupport.signedIn(SKIPPING);
        ActivityInteresting picker = pickerAfterTheWelcome();
        assertTrue(PracticeTestSupport.clickText("随便看看"));
        assertEquals(40, ShellTestSupport.nextStarted().getIntExtra("key_source_main", 0));
        String userId = server.find("users", "mobile", SKIPPING).get("id").getAsString();
        // A null find means no userTags record exists for this user at all, not just an empty one.
        assertNull(server.find("userTags", "userId", userId));
        assertTrue(picker.isFinishing());
    }
}

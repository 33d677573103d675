/*
 * Drives the splash screen when a new privacy version is pending, as marked by
 * "spf_private_vesion_SHOW" in the app's settings store. splashWithPrivacy sets that flag,
 * launches the splash from the launcher intent, gives it window focus and runs the looper, so its
 * privacy dialog is up. press then clicks a button inside that dialog. Agreeing starts the main
 * screen, clears the flag and finishes. Declining finishes without starting anything and leaves
 * the flag set. The @After hook clears the flag because the store outlives each test.
 */
package com.brivonia.wzhxl.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: a new privacy version is shown by the splash screen; agreeing goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The app's own settings store (getSpf), which keeps the first application's preferences for the JVM. */
    private static SharedPreferences prefs() {
        return ExtendUtilFunsKt.getSpf();
    }

    private static SplashActivity splashWithPrivacy() throws Exception {
        AppTestSupport.server();
        // commit() writes at once, so the flag is already stored when the activity reads it.
        prefs().edit().putBoolean("spf_private_vesion_SHOW", true).commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Window focus is given by hand after setup; the tests expect the dialog to be there once
        // the looper has then been idled.
        controller.get().onWindowFocusChanged(true);
        AppTestSupport.idle();
        return controller.get();
    }

    private static void press(SplashActivity splash, int id) {
        // Clicks in the first DialogFragment that has a view, and idles so the click's work runs.
        // Fragments without a view are passed over, and the test fails if none is found.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                f.getView().findViewById(id).performClick();
                AppTestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no privacy dialog shown");
    }

    /** The settings store lives for the whole test JVM: later launches must not meet the privacy dialog. */
    @After
    public void noPendingPrivacyVersion() {
        prefs().edit().putBoolean("spf_private_vesion_SHOW", false).commit();
    }

    @Test
    public void agreeingTheNewPrivacyTermsOpensTheMainScreen() throws Exception {
        SplashActivity splash = splashWithPrivacy();
        // Nothing is started while the dialog waits for an answer.
        assertNull(shadowOf(splash).getNextStartedActivity());
        press(splash, R.id.tv_privacy_agree);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ComposeMainActivity.class.getName(), next.getComponent().getClassName());
        // The default true means a false result can only come from a stored false.
        assertFalse(prefs().getBoolean("spf_private_vesion_SHOW", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningClosesWithoutTheMainScreen() throws Exception {
        SplashActivity splash = splashWithPrivacy();
        press(splash, R.id.tv_privacy_disagree);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // The default false means a true result shows the flag is still stored after declining.
        assertTrue(prefs().getBoolean("spf_private_vesion_SHOW", false));
    }
}

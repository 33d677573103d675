package com.brivonia.wzhxl.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.evnevel.kcr.baselibs.R;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** A first start: from the launcher the main screen hands over to the consent splash; agreeing leads on to the welcome pages. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    @Test
    public void theTermsAreAskedOnceAndAgreeingLeadsToTheWelcome() throws Exception {
        AppTestSupport.server();
        ShadowBuild.setRadioVersion("1.0"); // the device id mixes it in (a device with a radio)
        ExtendUtilFunsKt.getSpf().remove("spf_agree").commit(); // never agreed (the next server() call agrees again)
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = AppTestSupport.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity main = AppTestSupport.start(shadowOf(launcher).getNextStartedActivity());
        assertEquals(ComposeMainActivity.class, main.getClass());
        Intent[] consent = new Intent[1];
        AppTestSupport.await(() -> (consent[0] = shadowOf(main).getNextStartedActivity()) != null && consent[0].getComponent() != null);
        assertEquals(SplashInitActivity.class.getName(), consent[0].getComponent().getClassName());

        Intent next = agreeToTheTerms(consent[0]);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ExtendUtilFunsKt.getSpf().getBoolean("spf_agree", true));
    }

    /** A build that carries no channel (a local build) starts all the same: agreeing leads on to the welcome pages. */
    @Test
    public void aBuildWithoutAChannelStartsAllTheSame() throws Exception {
        AppTestSupport.server();
        ShadowBuild.setRadioVersion("1.0");
        ExtendUtilFunsKt.getSpf().remove("spf_agree").commit();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("UMENG_CHANNEL");
        Intent next = agreeToTheTerms(new Intent(app, SplashInitActivity.class));
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Declining on the first start closes the consent splash: no next screen, and the terms stay unagreed. */
    @Test
    public void decliningTheTermsOnTheFirstStartOpensNothing() throws Exception {
        AppTestSupport.server();
        ShadowBuild.setRadioVersion("1.0");
        ExtendUtilFunsKt.getSpf().remove("spf_agree").commit();
        FragmentActivity splash = (FragmentActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), SplashInitActivity.class));
        termsDialog(splash).requireView().findViewById(R.id.tv_privacy_disagree).performClick();
        AppTestSupport.idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(ExtendUtilFunsKt.getSpf().getBoolean("spf_agree", true));
    }

    /** Starts the consent splash, agrees to the privacy terms in its dialog and returns what the splash starts next. */
    public static Intent agreeToTheTerms(Intent consent) throws Exception {
        FragmentActivity splash = (FragmentActivity) AppTestSupport.start(consent);
        termsDialog(splash).requireView().findViewById(R.id.tv_privacy_agree).performClick();
        Intent[] next = new Intent[1];
        AppTestSupport.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    private static DialogFragment termsDialog(FragmentActivity splash) throws Exception {
        DialogFragment[] dialog = new DialogFragment[1];
        AppTestSupport.await(() -> (dialog[0] = (DialogFragment) splash.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().orElse(null)) != null);
        return dialog[0];
    }
}

/*
 * Checks under Robolectric that the meditation app's ARouter paths open their screens in this app.
 * It also checks that the main screen, when the terms were never agreed, first starts the consent
 * screen and that agreeing leads back to the main screen. route() navigates from a host activity
 * through AppTestSupport.open and fails if the opened screen is already finishing. The first test
 * signs in before opening anything. The second removes the agree flag, and @After writes it back
 * as false.
 */
package com.brivonia.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.meditation.business.mine.login.LoginActivity;
import com.brivonia.meditation.business.mine.login.WeChatActivity;
import com.brivonia.meditation.business.mine.setting.SettingActivity;
import com.brivonia.meditation.business.splash.SplashinitActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ui.splash.FirstStartTest;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The screens of the meditation app type open by their routes in this app too. */
@RunWith(RobolectricTestRunner.class)
public class MeditationRoutesTest {

    /**
     * Returns the opened screen so a caller can go on to wait on its state; the path is the
     * assertion message, so a failure names the route whose screen finished at once.
     */
    private static <T extends Activity> T route(String path, Class<T> type) throws InterruptedException {
        Activity host = AppTestSupport.host();
        T screen = AppTestSupport.open(host, () -> ARouter.getInstance().build(path).navigation(), type);
        assertFalse(path, screen.isFinishing());
        return screen;
    }

    @Test
    public void typeThreeScreensOpenByTheirRoutes() throws Exception {
        AppTestSupport.signedIn();
        MeMainActivity main = route("/meditation/ActivityMain", MeMainActivity.class);
        // The tab list is polled rather than read once, so the test moves on only after four home
        // tabs exist.
        AppTestSupport.await(() -> main.getHomeTabList().size() == 4);
        route("/meditation/Logingmobile", LoginActivity.class);
        route("/meditation/WechatActivity", WeChatActivity.class);
        route("/meditation/SET", SettingActivity.class);
    }

    @After
    public void agreedAgain() {
        // Stores an explicit false after each test, so the key removed by the consent test does
        // not stay absent for whatever runs next.
        ExtendUtilFunsKt.getSpf().putBoolean("spf_agree", false).commit();
    }

    @Test
    public void mainScreenAsksForTheTermsFirstAndAgreeingOpensIt() throws Exception {
        AppTestSupport.server();
        ShadowBuild.setRadioVersion("1.0"); // the device id mixes it in (a device with a radio)
        ExtendUtilFunsKt.getSpf().remove("spf_agree").commit(); // never agreed
        MeMainActivity main = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/meditation/ActivityMain").navigation(), MeMainActivity.class);
        // A one-element array lets the polling lambda keep the intent it took, since a lambda
        // cannot assign a local variable.
        Intent[] consent = new Intent[1];
        // the network listener's permission request (no component) may come first
        AppTestSupport.await(() -> (consent[0] = shadowOf(main).getNextStartedActivity()) != null && consent[0].getComponent() != null);
        assertEquals(SplashinitActivity.class.getName(), consent[0].getComponent().getClassName());
        // The consent intent is handed to FirstStartTest's agreeing step, and the intent that step
        // returns must target MeMainActivity again.
        assertEquals(MeMainActivity.class.getName(), FirstStartTest.agreeToTheTerms(consent[0]).getComponent().getClassName());
        assertFalse(ExtendUtilFunsKt.getSpf().getBoolean("spf_agree", true));
    }
}

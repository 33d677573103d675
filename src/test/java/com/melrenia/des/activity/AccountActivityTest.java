package com.melrenia.des.activity;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.idle;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivonia.login_ali.login.WeChatActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.evnevel.kcr.baselibs.R;
import com.melrenia.des.PopupPushActivityTest;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.widget.dialog.TitltDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Account cancellation from the account security screen: the risk notice, then the SMS code sent to the user's phone confirms it; the account is gone and the user signed out. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    /** An account of its own, so that the seeded user the other tests sign in as stays. */
    private static final String MOBILE = "13800000077";

    @Test
    public void theSmsCodeConfirmsTheCancellation() throws Exception {
        StubServer server = AppTestSupport.signedIn(MOBILE);
        Activity security = AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), SecurityActivity.class));
        CancelAgreeActivity agree = AppTestSupport.open(security, () -> click(security, R.id.tv_setting_cancel), CancelAgreeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // "next" works once the risk notice counted down
        AccountActivity screen = AppTestSupport.open(agree, () -> click(agree, R.id.tv_accout_next), AccountActivity.class);

        click(screen, R.id.tv_phone_code);
        await(() -> server.lastCode(MOBILE) != null);
        type(screen, R.id.vet_code, server.lastCode(MOBILE));
        click(screen, R.id.tv_photo_next);
        dialog(screen).getDialog().findViewById(R.id.tv_tip_left).performClick(); // 确认注销
        idle();

        await(() -> server.find("users", "mobile", MOBILE) == null);
        await(() -> dialog(screen) != null && dialog(screen).getDialog() != null && "已注销".equals(
                ((android.widget.TextView) dialog(screen).getDialog().findViewById(R.id.tv_tip_title)).getText().toString()));
        dialog(screen).getDialog().findViewById(R.id.tv_tip_right).performClick(); // 我知道了
        idle();
        assertTrue(screen.isFinishing());
        assertNull(UserInfoCache.INSTANCE.getCachedUser());
    }

    /** A wrong code: the server's message is shown; the account stays, and so does the screen. */
    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        String mobile = "13800000079";
        StubServer server = AppTestSupport.signedIn(mobile);
        AccountActivity screen = (AccountActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));

        click(screen, R.id.tv_phone_code);
        await(() -> server.lastCode(mobile) != null);
        type(screen, R.id.vet_code, "0000".equals(server.lastCode(mobile)) ? "1111" : "0000");
        click(screen, R.id.tv_photo_next);
        dialog(screen).getDialog().findViewById(R.id.tv_tip_left).performClick(); // 确认注销
        idle();

        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.find("users", "mobile", mobile));
        assertFalse(screen.isFinishing());
    }

    /** The one-screen cancellation (CancelCountActivity, which the meditation app's settings open): the code, the confirmation, and the user is signed out to the sign-in screen. */
    @Test
    public void theOneScreenCancellationSignsOutToTheSignInScreen() throws Exception {
        String mobile = "13800000084";
        StubServer server = AppTestSupport.signedIn(mobile);
        CancelCountActivity screen = (CancelCountActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), CancelCountActivity.class));

        click(screen, R.id.tv_phone_code);
        await(() -> server.lastCode(mobile) != null);
        type(screen, R.id.vet_code, server.lastCode(mobile));
        click(screen, R.id.tv_photo_next);
        dialog(screen).getDialog().findViewById(R.id.tv_tip_right).performClick(); // 确定
        idle();

        await(screen::isFinishing);
        assertNull(server.find("users", "mobile", mobile));
        assertNull(UserInfoCache.INSTANCE.getCachedUser());
        PopupPushActivityTest.started(WeChatActivity.class);
    }

    /** Two quick taps on the code button, both codes sent: the one countdown still ends at the retry text. */
    @Test
    public void twoQuickTapsOnTheCodeButtonCountDownOnce() throws Exception {
        String mobile = "13800000086";
        AppTestSupport.signedIn(mobile);
        AccountActivity screen = (AccountActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        assertEquals("重新获取验证码", codeCountdownAfterTwoTaps(screen));
    }

    /** The same on the one-screen cancellation, whose code button a user may tap again while it counts down. */
    @Test
    public void twoTapsOnTheOneScreenCodeButtonCountDownOnce() throws Exception {
        String mobile = "13800000087";
        AppTestSupport.signedIn(mobile);
        CancelCountActivity screen = (CancelCountActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), CancelCountActivity.class));
        assertEquals("重新获取验证码", codeCountdownAfterTwoTaps(screen));
    }

    /** Taps the code button twice before the first answer, lets both answers land and a minute pass: the button's text. */
    private static String codeCountdownAfterTwoTaps(Activity screen) throws InterruptedException {
        TextView code = screen.findViewById(R.id.tv_phone_code);
        code.performClick();
        code.performClick();
        AppTestSupport.callsInFlightLand();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        return code.getText().toString();
    }

    /** A toast text an earlier test showed would be kept back as a repeat. */
    @Before
    public void forgetEarlierTests() throws Exception {
        AppTestSupport.forgetEarlierTests();
    }

    /** A cancellation's sign-out still running would sign out the user of the next test. */
    @After
    public void signOutsLand() throws InterruptedException {
        AppTestSupport.callsInFlightLand();
    }

    private static TitltDialog dialog(FragmentActivity screen) {
        TitltDialog last = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TitltDialog) last = (TitltDialog) f;
        }
        return last;
    }
}

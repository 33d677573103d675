/*
 * Drives the SMS sign-in screen against the stub server. Helpers open it on a fresh session, type
 * a mobile number and tap the code button; the tests then read the server's lastCode for that
 * number to sign in, to get a wrong code refused, or to show that no code was sent. Signing in
 * also needs the agreement ticked, either first or through the PrivacyDialog it raises. After
 * three codes in one session the code button raises a CheckPop picture check, whose discs must be
 * tapped in the server's order. One test swaps RxJava's computation scheduler for a TestScheduler
 * to step the send button's countdown.
 */
package com.brivonia.login_ali.login;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.idle;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivonia.login_ali.CheckPop;
import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.ExpandInfoBean;
import com.melrenia.des.widget.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;

/** Sign in with a phone number and the SMS code the server sends (/login/Logingmobile), with its picture check. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static LoginActivity openPhoneLogin() throws Exception {
        // Starts a fresh session with no one signed in before opening the screen with source 0.
        LoginTestSupport.session();
        return AppTestSupport.open(AppTestSupport.host(), () -> ARouterUtil.INSTANCE.openMobileLogin(0), LoginActivity.class);
    }

    /** The SMS screen with mobile typed in and the code the server sent to it. */
    private static LoginActivity codeSentTo(String mobile) throws Exception {
        LoginActivity login = openPhoneLogin();
        type(login, R.id.edt_login_tel, mobile);
        click(login, R.id.tv_login_get_auth_code);
        // The code is sent asynchronously, so the helper returns only once the server holds one
        // for this number.
        await(() -> AppTestSupport.server().lastCode(mobile) != null);
        return login;
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndTheSentCodeSignsIn() throws Exception {
        StubServer server = AppTestSupport.server();
        String mobile = "13900000007";
        LoginActivity login = codeSentTo(mobile);
        String code = server.lastCode(mobile);

        click(login, R.id.img_login_agree_chose);
        // Picks a code that cannot match the sent one: "1111" if the server sent "0000", otherwise
        // "0000"; for a sent "4821" it types "0000".
        type(login, R.id.edt_login_email_password, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.tv_login_submit);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the screen open for another try.
        assertFalse(login.isFinishing());

        type(login, R.id.edt_login_email_password, code);
        Thread.sleep(500); // the user's next tap, not a double tap (the guard reads the wall clock)
        click(login, R.id.tv_login_submit);
        // Success finishes the screen, and the cached user's mobile shows the sign-in was stored.
        await(login::isFinishing);
        assertEquals(mobile, UserInfoCache.INSTANCE.getCachedUser().getMobile());
    }

    @Test
    public void signingInBeforeTheAgreementIsTickedAsksForItAndAgreeingSignsIn() throws Exception {
        StubServer server = AppTestSupport.server();
        String mobile = "13700000074";
        LoginActivity login = codeSentTo(mobile);
        type(login, R.id.edt_login_email_password, server.lastCode(mobile));
        click(login, R.id.tv_login_submit);

        // The agreement is not ticked, so submit stops before the server is asked and no user
        // exists yet for this number.
        assertNull(server.find("users", "mobile", mobile));
        PrivacyDialog ask = (PrivacyDialog) login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PrivacyDialog).findFirst().get();
        // The agree button's id is taken from the base library's R class, because the dialog's
        // layout is not this module's.
        ask.requireView().findViewById(com.evnevel.kcr.baselibs.R.id.tv_privacy_agree).performClick();
        await(login::isFinishing);
        // Agreeing also ticks the agreement box and carries the sign-in through.
        assertTrue(login.findViewById(R.id.img_login_agree_chose).isSelected());
        assertEquals(mobile, UserInfoCache.INSTANCE.getCachedUser().getMobile());
    }

    /** The SMS screen after three codes in one session: asking for mobile's code shows the picture check. */
    private static CheckPop pictureCheckFor(String mobile) throws Exception {
        String session = LoginTestSupport.session();
        // Three codes go to a different number on the same session, so the mobile asked for next
        // is new to the server and still meets the check.
        for (int i = 0; i < 3; i++) AppTestSupport.get("wwyy/article/sendRegCode?mobile=13900000010", session);
        LoginActivity login = AppTestSupport.open(AppTestSupport.host(), () -> ARouterUtil.INSTANCE.openMobileLogin(0),
                LoginActivity.class);
        type(login, R.id.edt_login_tel, mobile);
        click(login, R.id.tv_login_get_auth_code);

        PopupWindow[] shown = new PopupWindow[1];
        // A one-slot array holds the popup, because a lambda cannot assign a local variable.
        await(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof CheckPop
                && shown[0].isShowing());
        View picture = shown[0].getContentView().findViewById(R.id.fra_check_click);
        // Waits for layout, since tap coordinates are scaled by the picture's size.
        await(() -> picture.getWidth() > 0);
        return (CheckPop) shown[0];
    }

    /** Taps the check's picture at the disc as the server placed it on its 300 x 150 picture. */
    private static void tap(CheckPop check, ExpandInfoBean disc) {
        View picture = check.getContentView().findViewById(R.id.fra_check_click);
        // Scales the server's picture coordinates to the view: on a view 600 by 300, a disc at
        // 150, 75 on the 300 by 150 picture is tapped at 300, 150.
        float x = Float.parseFloat(disc.getX()) * picture.getWidth() / 300f;
        float y = Float.parseFloat(disc.getY()) * picture.getHeight() / 150f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make one tap; idle lets the check handle
        // it before the next one.
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void afterThreeCodesInOneSessionThePictureMustBeTappedInOrderFirst() throws Exception {
        StubServer server = AppTestSupport.server();
        String mobile = "13900000011";
        CheckPop check = pictureCheckFor(mobile);
        // No code goes out while the check is showing.
        assertNull(server.lastCode(mobile));
        // The discs tapped in the order shown.
        for (ExpandInfoBean disc : check.getCodeBean().getCaptchaInfo().getExpand()) tap(check, disc);

        // Taps in the right order send the code and close the check.
        await(() -> server.lastCode(mobile) != null && !check.isShowing());
    }

    @Test
    public void discsTappedOutOfOrderAreClearedAndNoCodeIsSent() throws Exception {
        String mobile = "13900000012";
        CheckPop check = pictureCheckFor(mobile);
        List<ExpandInfoBean> discs = new ArrayList<>(check.getCodeBean().getCaptchaInfo().getExpand());
        // The discs are reversed, so the first tap already hits the wrong one.
        Collections.reverse(discs);
        for (ExpandInfoBean disc : discs) tap(check, disc);

        ViewGroup picture = check.getContentView().findViewById(R.id.fra_check_click);
        // Wrong order clears the marks placed on the picture; the check stays up and no code goes
        // out.
        await(() -> picture.getChildCount() == 0);
        assertTrue(check.isShowing());
        assertNull(AppTestSupport.server().lastCode(mobile));
    }

    @Test
    public void theSendButtonWaitsAMinuteBeforeAnotherCode() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Routing RxJava's computation scheduler to the TestScheduler lets the countdown move only
        // when the test advances the clock; the finally resets the handler for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            StubServer server = AppTestSupport.server();
            String mobile = "13900000008";
            LoginActivity login = openPhoneLogin();
            TextView send = login.findViewById(R.id.tv_login_get_auth_code);
            type(login, R.id.edt_login_tel, mobile);
            // The button is selected, meaning usable, once an eleven-digit number is typed.
            assertTrue(send.isSelected());
            click(login, R.id.tv_login_get_auth_code);
            await(() -> server.lastCode(mobile) != null && !send.isSelected());

            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
            // One second in, the label reads 59s, that is 60 minus 1.
            assertEquals("59s", send.getText().toString());
            type(login, R.id.edt_login_tel, mobile);
            // Retyping a valid number during the countdown does not make the button usable again.
            assertFalse(send.isSelected());

            clock.advanceTimeBy(59, TimeUnit.SECONDS);
            idle();
            // At 60 seconds in all, the label is back and the button is usable.
            assertEquals("获取验证码", send.getText().toString());
            assertTrue(send.isSelected());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void aNumberUnderElevenDigitsGetsNoCodeAndACodeThatIsNotFourDigitsIsNotSent() throws Exception {
        StubServer server = AppTestSupport.server();
        LoginActivity login = openPhoneLogin();
        // Ten digits: the code button sends nothing.
        type(login, R.id.edt_login_tel, "1390000009");
        click(login, R.id.tv_login_get_auth_code);
        assertNull(server.lastCode("1390000009"));
        click(login, R.id.img_login_agree_chose);
        type(login, R.id.edt_login_email_password, "1234");
        click(login, R.id.tv_login_submit);
        // With a short number, submit is refused for the number before the code is judged, even
        // with a four-digit code and the agreement ticked.
        assertEquals("请正确填写手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edt_login_tel, "13900000009");
        type(login, R.id.edt_login_email_password, "123");
        Thread.sleep(500); // the user's next tap, not a double tap (the guard reads the wall clock)
        click(login, R.id.tv_login_submit);

        // An eleven-digit number with a three-digit code is refused for the code, and no user is
        // created.
        assertEquals("请正确填写验证码", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("users", "mobile", "13900000009"));
        assertFalse(login.isFinishing());
    }
}

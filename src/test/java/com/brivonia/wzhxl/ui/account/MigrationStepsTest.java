/*
 * Drives the account-migration screens under Robolectric against a stub server, and each test
 * signs in its own account so their server records stay apart. The first test opens step one
 * through the router and waits for its countdown to free the confirm button. In step two it
 * unbinds WeChat on the server before step three may start. The second test opens step three
 * directly, has a wrong code refused with the server's toast, and moves the main looper's clock
 * through the resend countdown. The @After idle drains the last UI work.
 */
package com.brivonia.wzhxl.ui.account;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Steps one and two (risks, then conditions), and the old phone's resend countdown. */
@RunWith(RobolectricTestRunner.class)
public class MigrationStepsTest {
    /** Accounts of this class's own. */
    private static final String WECHAT_BOUND = "13800000076";
    private static final String RESENDING = "13800000075";

    /** A screen's last Compose change is applied before the next test (else the UI dispatcher stays stuck for the JVM). */
    @After
    public void settle() {
        AppTestSupport.idle();
    }

    @Test
    public void theRisksUnlockAfterTenSecondsAndWeChatIsUnboundBeforeTheOldPhoneIsChecked() throws Exception {
        StubServer server = AppTestSupport.signedIn(WECHAT_BOUND);
        server.set("users", "mobile", WECHAT_BOUND, "unionid", "wx-m76");
        // Signing in again comes after the server record gains a unionid, so this sign-in runs
        // against the record in its bound state.
        AppTestSupport.signedIn(WECHAT_BOUND);
        // The screen is reached the way the app reaches it: the router's openMigrate call from a
        // host activity, and the result must be a MigrationOneActivity.
        MigrationOneActivity one = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openMigrate, MigrationOneActivity.class);

        // Locked while it counts down (Compose's delay runs in real time).
        assertTrue(PracticeTestSupport.clickTextOnTop("我已确认，下一步("));
        assertNull(shadowOf(one).getNextStartedActivity());
        // Each poll clicks the plain label again until a start is queued; peek leaves the intent
        // in place for getNextStartedActivity below.
        await(() -> PracticeTestSupport.clickTextOnTop("我已确认，下一步") && shadowOf(one).peekNextStartedActivity() != null);
        MigrationTwoActivity two = (MigrationTwoActivity) AppTestSupport.start(shadowOf(one).getNextStartedActivity());

        // WeChat still bound: the button asks to unbind it first.
        assertTrue(PracticeTestSupport.clickTextOnTop("我已确认，下一步"));
        // With a unionid on the account the confirm button starts nothing and asks for the unbind
        // first.
        assertNull(shadowOf(two).getNextStartedActivity());
        assertTrue(PracticeTestSupport.clickTextOnTop("确认解绑"));
        // Step three may only follow once the server's record has lost its unionid.
        await(() -> server.find("users", "mobile", WECHAT_BOUND).get("unionid") == null);
        await(() -> PracticeTestSupport.clickTextOnTop("我已确认，下一步") && shadowOf(two).peekNextStartedActivity() != null);
        Intent three = shadowOf(two).getNextStartedActivity();
        assertEquals(MigrationThreeActivity.class.getName(), three.getComponent().getClassName());
        // Step three is handed the old phone number to send its code to.
        assertEquals(WECHAT_BOUND, three.getStringExtra("phone"));
    }

    @Test
    public void theOldPhoneRefusesAWrongCodeAndSendsAnotherOnlyAfterItsMinute() throws Exception {
        StubServer server = AppTestSupport.signedIn(RESENDING);
        MigrationThreeActivity old = Robolectric.buildActivity(MigrationThreeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MigrationThreeActivity.class).putExtra("phone", RESENDING)).setup().get();
        await(() -> server.lastCode(RESENDING) != null);
        TextView resend = old.findViewById(R.id.tv_phone_code);

        // A wrong code: the server's answer is shown and the step stays.
        type(old, R.id.vet_code, server.lastCode(RESENDING).equals("0000") ? "1111" : "0000");
        click(old, R.id.tv_photo_next);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(old).getNextStartedActivity());

        // Within the minute a tap sends nothing.
        String first = server.lastCode(RESENDING);
        // 58 of the countdown's 60 seconds pass, so about 2 s are left and the label still shows
        // the waiting text.
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        assertTrue(resend.getText().toString().endsWith("s后可以重新获取验证码"));
        click(old, R.id.tv_phone_code);
        AppTestSupport.idle();
        // The tap during the countdown sent no new code: the last code is still the first one.
        assertEquals(first, server.lastCode(RESENDING));
        // 3 more seconds make 61, past the minute, so the label is back to the plain resend text.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("重新获取验证码", resend.getText().toString());

        // Once sent again, the minute starts over.
        click(old, R.id.tv_phone_code);
        // Each poll moves the clock one second; a label reading 59 s shows that a new 60-second
        // countdown began after the second send.
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "59s后可以重新获取验证码".contentEquals(resend.getText());
        });
    }
}

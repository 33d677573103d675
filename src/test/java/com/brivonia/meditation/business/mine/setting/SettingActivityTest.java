/*
 * Tests the settings screen at /meditation/SET against the test server, with each test signing in
 * its own number first. Screens that settings start are taken from Robolectric's started-intent
 * queue and launched with AppTestSupport.start. next() waits for such an intent when it follows a
 * server reply. Results are checked with find on the server's users. The WeChat answer is handed
 * directly to the main app's WXEntryActivity. After every test the app's Rx background threads
 * must go idle before the next test starts.
 */
package com.brivonia.meditation.business.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.meditation.ViewIds;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.wxapi.WXEntryActivity;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.widget.dialog.DialogLoginOut;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import stubserver.StubServer;

/** The meditation settings (/meditation/SET): a new nickname is kept for the user; WeChat is bound and unbound; the phone number is changed after both numbers' codes, and a code resent during the countdown still ends it; logging out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void storingDone() throws InterruptedException {
        MeditationTestSupport.awaitBackgroundStoring();
    }

    @Test
    public void nicknameChangedInSettingsIsKeptForTheUser() throws Exception {
        // Uses the meditation tests' shared number, so the rename lands on that user's server
        // record.
        StubServer server = AppTestSupport.signedIn(MeditationTestSupport.MOBILE);
        Activity host = AppTestSupport.host();
        SettingActivity settings = AppTestSupport.open(host,
                () -> ARouter.getInstance().build("/meditation/SET").navigation(), SettingActivity.class);
        AppTestSupport.click(settings, ViewIds.rly_setting_name);
        // The rename screen's intent is read without waiting, unlike next(), because it must
        // already be queued when the click returns.
        Activity change = AppTestSupport.start(shadowOf(settings).getNextStartedActivity());
        AppTestSupport.type(change, ViewIds.et_changename, "晚风");
        AppTestSupport.click(change, ViewIds.tv_changename_save);
        AppTestSupport.await(() -> change.isFinishing());
        // Success is judged on the server: some user there must now carry the new nickname.
        AppTestSupport.await(() -> server.find("users", "nickname", "晚风") != null);
    }

    @Test
    public void weChatBoundShowsItsNameAndUnbindingForgetsIt() throws Exception {
        AppTestSupport.forgetEarlierTests();
        StubServer server = AppTestSupport.signedIn("13800000037");
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/meditation/SET").navigation(), SettingActivity.class);
        AppTestSupport.click(settings, ViewIds.rel_setting_wechat);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "m37";
        resp.state = "3";
        // The code m37 is expected as unionid wx-m37 on the server, and that record must belong to
        // the signed-in mobile.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // The row shows the bound WeChat account's nickname, masked.
        AppTestSupport.await(() -> "微**户".contentEquals(((android.widget.TextView) settings.findViewById(ViewIds.tv_setting_wechat)).getText()));
        assertEquals("13800000037", server.find("users", "unionid", "wx-m37").get("mobile").getAsString());
        // The row now reads bound; unbinding from its popup forgets the account on the server.
        AppTestSupport.click(settings, ViewIds.rel_setting_wechat);
        // The unbind choice lives in a popup window, so it is found through the application's
        // latest popup rather than the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(ViewIds.tv_unbind).performClick();
        // Waits until the user record has no unionid field at all, not merely an empty one.
        AppTestSupport.await(() -> !server.find("users", "mobile", "13800000037").has("unionid"));
        // The row offers 去绑定 again.
        android.widget.TextView bind = settings.findViewById(ViewIds.tv_setting_wechat_bind);
        AppTestSupport.await(() -> bind.getVisibility() == android.view.View.VISIBLE && "去绑定".contentEquals(bind.getText()));
    }

    /** The screen the given one started, started as the system starts it. */
    private static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled; the loop ends at the
        // first started intent.
        AppTestSupport.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return AppTestSupport.start(started[0]);
    }

    @Test
    public void phoneNumberIsChangedAfterTheOldAndTheNewNumbersCodes() throws Exception {
        // Two numbers: the signed-in one whose code is checked first, and the one it becomes.
        String old = "13800000038", changed = "13700000038";
        StubServer server = AppTestSupport.signedIn(old);
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/meditation/SET").navigation(), SettingActivity.class);
        AppTestSupport.click(settings, ViewIds.rly_setting_reset_tel);
        Activity step1 = AppTestSupport.start(shadowOf(settings).getNextStartedActivity());
        AppTestSupport.click(step1, ViewIds.tv_photo_next);
        // The old number's code, checked on the server, opens the new number's screen.
        Activity verifyOld = next(step1);
        // server.lastCode gives whatever the server last sent to that number, so each verify
        // screen gets the code meant for it.
        AppTestSupport.type(verifyOld, ViewIds.vet_code, server.lastCode(old));
        AppTestSupport.click(verifyOld, ViewIds.tv_photo_next);
        Activity step3 = next(verifyOld);
        AppTestSupport.type(step3, ViewIds.et_phone, changed);
        AppTestSupport.click(step3, ViewIds.tv_photo_next);
        Activity verifyNew = next(step3);
        AppTestSupport.type(verifyNew, ViewIds.vet_code, server.lastCode(changed));
        AppTestSupport.click(verifyNew, ViewIds.tv_photo_next);
        // The flow must end on a new SettingActivity, and both the server record and the cached
        // user must carry the new number under the unchanged user key.
        assertEquals(SettingActivity.class, next(verifyNew).getClass());
        assertEquals(UserInfoCache.INSTANCE.getCachedUser().getUserKey(), server.find("users", "mobile", changed).get("userKey").getAsString());
        assertEquals(changed, UserInfoCache.INSTANCE.getCachedUser().getMobile());
    }

    @Test
    public void codeResentDuringTheCountdownLetsItEndAtZero() throws Exception {
        String mobile = "13800000044";
        AppTestSupport.signedIn(mobile);
        // The verify screen is started directly with the phone extra, skipping the steps before
        // it.
        ChangePhoneStep2 verify = (ChangePhoneStep2) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), ChangePhoneStep2.class).putExtra("phone", mobile));
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Ten seconds of the main looper pass before the resend, so the tap lands mid-countdown;
        // the wait for 60 then shows the resend restarted it.
        main.idleFor(Duration.ofSeconds(10));
        AppTestSupport.click(verify, ViewIds.tv_phone_code);
        AppTestSupport.await(() -> verify.getCountdown() == 60);
        // 61 seconds carry a 60-second countdown one second past zero, so the code button must be
        // back to its text for asking again.
        main.idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", ((TextView) verify.findViewById(ViewIds.tv_phone_code)).getText().toString());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndForgetsTheUser() throws Exception {
        AppTestSupport.signedIn(MeditationTestSupport.MOBILE);
        // The session token is captured before logout so the same session can be tried against the
        // server afterwards.
        String session = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/meditation/SET").navigation(), SettingActivity.class);
        AppTestSupport.click(settings, ViewIds.tv_setting_logout);
        // The logout confirmation is looked up as a DialogLoginOut fragment; get() fails the test
        // if none was shown.
        DialogLoginOut ask = (DialogLoginOut) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogLoginOut).findFirst().get();
        // The confirm control's id comes from the base library's R, not from the meditation
        // ViewIds.
        ask.requireView().findViewById(com.evnevel.kcr.baselibs.R.id.lin_loginout).performClick();
        AppTestSupport.await(settings::isFinishing);
        assertNull(UserInfoCache.INSTANCE.getCachedUser());
        // The old session is sent once more to user info; code 900 from the server is the test's
        // proof that logout ended it.
        assertEquals("900", AppTestSupport.get("wwyy/meditation/user/info", session).get("code").getAsString());
    }
}

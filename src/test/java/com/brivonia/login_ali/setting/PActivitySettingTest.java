/*
 * Checks the settings screen reached by the /login/set_P route: it shows the signed-in number
 * masked, and signing out leads to the phone-binding screen. The test signs in, keeps the session
 * token, opens the screen, checks the masked number, then clicks sign out and confirms it in the
 * DialogLoginOut fragment. After that the cached user must be gone and the kept token must be
 * answered by the server with code "900".
 */
package com.brivonia.login_ali.setting;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.widget.dialog.DialogLoginOut;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings as the listener apps open them (/login/set_P): the number shown masked; signing out leads to binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class PActivitySettingTest {
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        // Runs before and after each test so earlier state, such as a signed-in user, cannot reach
        // this one.
        AppTestSupport.forgetEarlierTests();
    }

    @Test
    public void showsTheMaskedNumberAndSigningOutEndsTheSessionThenAsksForAPhone() throws Exception {
        AppTestSupport.signedIn("13800000096");
        // Read before sign-out so the last assert can send the old token after the session has
        // ended.
        String session = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        PActivitySetting settings = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/login/set_P").navigation(), PActivitySetting.class);
        // 13800000096 shows as its first three digits, four stars and its last four: 138****0096.
        assertEquals("138****0096", ((TextView) settings.findViewById(R.id.tv_setting_tel)).getText().toString());

        click(settings, R.id.tv_setting_logout);
        // The confirm dialog is looked up by its fragment tag; clicking its lin_loginout view is
        // what signs out.
        DialogLoginOut confirm = (DialogLoginOut) settings.getSupportFragmentManager().findFragmentByTag("DialogLoginOut");
        confirm.requireView().findViewById(R.id.lin_loginout).performClick();

        Intent[] next = new Intent[1];
        // Polls until the screen starts an activity; the array hands the intent out of the lambda.
        await(() -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(BindPhoneActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(UserInfoCache.INSTANCE.getCachedUser());
        assertEquals("900", AppTestSupport.get("wwyy/article/user/updateNickname?nickname=x", session).get("code").getAsString());
    }
}

/*
 * Checks the personalized-recommendation switch, which is kept on the device under spf_push_own
 * and on the server as PERSONALIZED_RECOMMEND in the user's noticeSettings row. Each test reaches
 * the screen as a user does, through the system row of the settings screen, then either clicks the
 * switch or presets the device value before opening. The Before/After method clears earlier tests'
 * state and the device key, because the app's preferences object lives for the whole JVM and would
 * otherwise carry a value from one test into the next.
 */
package com.brivonia.login_ali.setting;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** General settings (settings → 通用设置): the personalized-recommendation switch, kept on the device and per user on the server. */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingActivityTest {
    /** The app's own settings object (made once per JVM). */
    private static SharedPreferences config() {
        return ExtendUtilFunsKt.getSpf();
    }

    @Before
    @After
    public void forgetTheSwitch() throws Exception {
        AppTestSupport.forgetEarlierTests();
        // commit writes synchronously, so the key is gone before the next test opens any screen.
        config().edit().remove("spf_push_own").commit();
    }

    private static GeneralSettingActivity openFromSettings() throws Exception {
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        // The row's click only starts an intent; the shadow returns that intent and start runs the
        // general screen from it.
        settings.getBinding().systemRow.performClick();
        return (GeneralSettingActivity) AppTestSupport.start(shadowOf(settings).getNextStartedActivity());
    }

    private static boolean serverSays(StubServer server, String mobile, int value) {
        // Finds the user's id by mobile, then that user's notice row by id.
        JsonObject row = server.find("noticeSettings", "userId", server.find("users", "mobile", mobile).get("id").getAsString());
        // False while the row is missing, so an await keeps polling until the server holds a row
        // with the wanted value.
        return row != null && row.get("PERSONALIZED_RECOMMEND").getAsInt() == value;
    }

    @Test
    public void turningRecommendationsOffIsStoredForTheUser() throws Exception {
        StubServer server = AppTestSupport.signedIn("13700000072");
        GeneralSettingActivity general = openFromSettings();
        CompoundButton own = general.findViewById(R.id.switch_setting_own);
        // The switch must first show on, so the click below turns it off rather than on.
        await(own::isChecked);

        click(general, R.id.switch_setting_own);

        await(() -> serverSays(server, "13700000072", 0));
        // The default passed is true, so only a stored false makes this pass.
        assertFalse(config().getBoolean("spf_push_own", true));
    }

    @Test
    public void aChoiceMadeOnTheDeviceIsSentWhenTheServerDiffers() throws Exception {
        StubServer server = AppTestSupport.signedIn("13700000073");
        // Stored before the screen opens, so the screen starts with the device saying off, and the
        // await then needs the server row to reach 0 without any click.
        config().edit().putBoolean("spf_push_own", false).commit();
        GeneralSettingActivity general = openFromSettings();

        await(() -> serverSays(server, "13700000073", 0));
        assertFalse(((CompoundButton) general.findViewById(R.id.switch_setting_own)).isChecked());
    }
}

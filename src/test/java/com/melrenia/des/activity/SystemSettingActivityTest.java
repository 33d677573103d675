/*
 * Signs in and flips the QA notification switch on the settings screen, then waits until both the
 * server's user record and the local preference show it off. It then resets the local preference
 * to on, opens a fresh screen and waits for the switch to follow the server instead.
 */
package com.melrenia.des.activity;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CompoundButton;

import com.brivonia.wzhxl.AppTestSupport;
import com.evnevel.kcr.baselibs.R;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** System settings: turning off QA notifications is stored for the user, and a fresh screen shows the server's setting. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {
    @Test
    public void theQaNotificationSwitchIsKeptOnTheServer() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class);
        SystemSettingActivity settings = (SystemSettingActivity) AppTestSupport.start(intent);
        CompoundButton qa = settings.findViewById(R.id.switch_setting_qa);
        // Waits for the screen to show the switch on, so that the click below turns it off.
        await(qa::isChecked);

        click(settings, R.id.switch_setting_qa);

        // The stored value is read as text with its quotes stripped, so both a quoted and a bare 0
        // match.
        await(() -> "0".equals(String.valueOf(server.find("users", "mobile", AppTestSupport.MOBILE).get("qaMsgNotify")).replace("\"", "")));
        assertFalse(ExtendUtilFunsKt.getSpf().getBoolean("spf_setting_qa_open", true));

        ExtendUtilFunsKt.getSpf().putBoolean("spf_setting_qa_open", true).commit(); // another device: on by default
        SystemSettingActivity again = (SystemSettingActivity) AppTestSupport.start(intent);
        CompoundButton qaAgain = again.findViewById(R.id.switch_setting_qa);
        // Passes only if the new screen takes the server's value over the local preference, which
        // says on.
        await(() -> !qaAgain.isChecked());
    }
}

/*
 * Opens the notification settings screen directly by intent for the default signed-in account and
 * flips the study-reminder switch. The test waits for the switch to show checked, clicks it, then
 * needs the user's noticeSettings row to hold LEARNING 0 while BENEFITS stays 1, so one switch
 * changes only its own key.
 */
package com.brivonia.login_ali.setting;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Notification settings: the switches show the server's settings, and a change is stored there. */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingActivityTest {
    @Test
    public void turningOffStudyRemindersIsStoredForTheUser() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        NotifySettingActivity settings = (NotifySettingActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), NotifySettingActivity.class));
        CompoundButton learning = settings.findViewById(R.id.switch_setting_leart);
        await(learning::isChecked);

        click(settings, R.id.switch_setting_leart);

        // Checked right after the click, before any server reply, so the switch moves on the
        // device at once.
        assertFalse(learning.isChecked());
        String userId = server.find("users", "mobile", AppTestSupport.MOBILE).get("id").getAsString();
        await(() -> {
            JsonObject row = server.find("noticeSettings", "userId", userId);
            // has guards the poll against a row that exists but does not hold the LEARNING key
            // yet.
            return row != null && row.has("LEARNING") && row.get("LEARNING").getAsInt() == 0;
        });
        assertTrue(server.find("noticeSettings", "userId", userId).get("BENEFITS").getAsInt() == 1);
    }
}

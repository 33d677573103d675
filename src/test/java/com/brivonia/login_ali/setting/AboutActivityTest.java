/*
 * Checks the About screen's update check against the stub server. Opened from settings, it shows
 * the new-version marker. Tapping the version row then changes the version text to mention a
 * download.
 */
package com.brivonia.login_ali.setting;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About, from the settings screen: the update check marks the newer version the server offers. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void marksTheNewerVersionTheServerOffers() throws Exception {
        AppTestSupport.signedIn();
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        click(settings, R.id.rel_setting_about);
        // Robolectric records the intent instead of launching it, so the About screen is started
        // from it by hand.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = (AboutActivity) AppTestSupport.start(next);

        View newVersion = about.findViewById(R.id.tv_setting_version_new);
        // The marker only shows once the server's version reply arrives, so it is awaited.
        await(() -> newVersion.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingTheVersionOffWifiDownloadsTheUpdate() throws Exception {
        AppTestSupport.signedIn();
        // Opened directly, without settings; the update check must still run on its own.
        AboutActivity about = (AboutActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        View newVersion = about.findViewById(R.id.tv_setting_version_new);
        // The marker must show before the tap, or the tap has no newer version to act on.
        await(() -> newVersion.getVisibility() == View.VISIBLE);

        click(about, R.id.rel_setting_version);

        TextView version = about.findViewById(R.id.tv_setting_version);
        // "下载" means download; the text changes after the tap, so it is awaited.
        await(() -> version.getText().toString().contains("下载"));
    }
}

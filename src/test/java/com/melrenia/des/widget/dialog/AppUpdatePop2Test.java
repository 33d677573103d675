/*
 * Drives the update flow end to end under Robolectric. It signs in and hands the settings screen a
 * result with code 911 and data "1". It then checks and confirms the dialog the screen opens, and
 * waits, in that order, for a stored download path and then for an install intent.
 */
package com.melrenia.des.widget.dialog;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.evnevel.kcr.baselibs.R;
import com.melrenia.des.activity.SystemSettingActivity;
import com.melrenia.des.base.BaseResult;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Update check and download: the response pipeline's update code (911) makes the screen ask the
 * server for the new version, the dialog shows it, and 立即更新 downloads the APK and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdatePop2Test {
    @Test
    public void theNewVersionIsOfferedDownloadedAndInstalled() throws Exception {
        AppTestSupport.signedIn();
        SystemSettingActivity screen = (SystemSettingActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));
        BaseResult<Object> update = new BaseResult<>();
        update.setCode("911");
        // The data "1" is the prefix the stored download path is later awaited with ("1:").
        update.setData("1");

        screen.showUpdate(update);

        await(() -> screen.getAppUpdatePop() != null && screen.getAppUpdatePop().isShowing());
        View pop = screen.getAppUpdatePop().getContentView();
        assertEquals("新版本", ((TextView) pop.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("1.0.0", ((TextView) pop.findViewById(R.id.tv_update_version)).getText().toString());
        pop.findViewById(R.id.tv_update_sure).performClick();

        // String.valueOf turns a missing entry into "null", so the wait keeps polling until the
        // download has written its path.
        await(() -> String.valueOf(ExtendUtilFunsKt.getSpf().getString("spf_version_path")).startsWith("1:"));
        // A one-slot array, since the lambda below can only capture effectively final locals yet
        // must keep the intent it finds.
        Intent[] install = new Intent[1];
        await(() -> {
            // Each call takes the next started intent off Robolectric's queue, so intents other
            // than ACTION_VIEW are passed over and only the match is kept in the slot.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().getPath().endsWith("app.apk"));
    }
}

package com.brivonia.meditation.business.mine.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.meditation.ViewIds;
import com.brivonia.wzhxl.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The meditation settings (/meditation/SET): a new nickname is kept for the user. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void nicknameChangedInSettingsIsKeptForTheUser() throws Exception {
        StubServer server = AppTestSupport.signedIn(MeditationTestSupport.MOBILE);
        Activity host = AppTestSupport.host();
        SettingActivity settings = AppTestSupport.open(host,
                () -> ARouter.getInstance().build("/meditation/SET").navigation(), SettingActivity.class);
        AppTestSupport.click(settings, ViewIds.rly_setting_name);
        Activity change = AppTestSupport.start(shadowOf(settings).getNextStartedActivity());
        AppTestSupport.type(change, ViewIds.et_changename, "晚风");
        AppTestSupport.click(change, ViewIds.tv_changename_save);
        AppTestSupport.await(() -> change.isFinishing());
        AppTestSupport.await(() -> server.find("users", "nickname", "晚风") != null);
    }
}

package com.brivonia.meditation.business.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.meditation.ViewIds;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.widget.dialog.DialogLoginOut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The meditation settings (/meditation/SET): a new nickname is kept for the user; logging out ends the session. */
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

    @Test
    public void logoutEndsTheSessionOnTheServerAndForgetsTheUser() throws Exception {
        AppTestSupport.signedIn(MeditationTestSupport.MOBILE);
        String session = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/meditation/SET").navigation(), SettingActivity.class);
        AppTestSupport.click(settings, ViewIds.tv_setting_logout);
        DialogLoginOut ask = (DialogLoginOut) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogLoginOut).findFirst().get();
        ask.requireView().findViewById(com.evnevel.kcr.baselibs.R.id.lin_loginout).performClick();
        AppTestSupport.await(settings::isFinishing);
        assertNull(UserInfoCache.INSTANCE.getCachedUser());
        assertEquals("900", AppTestSupport.get("wwyy/meditation/user/info", session).get("code").getAsString());
    }
}

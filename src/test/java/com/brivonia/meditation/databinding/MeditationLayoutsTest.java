package com.brivonia.meditation.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.brivonia.meditation.R;
import com.brivonia.meditation.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login and settings screens' layouts hold each view their bindings look up, of the type they cast to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeditationLayoutsTest {
    private View inflate(int layout) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void loginAndSettingsLayoutsBind() {
        ActivityLoginMBinding login = ActivityLoginMBinding.bind(inflate(R.layout.activity_login_m));
        assertEquals(ViewIds.edt_login_tel, login.etLoginTel.getId());
        ActivityWechatLoginMBinding.bind(inflate(R.layout.activity_wechat_login_m));
        ActivitySettingMBinding settings = ActivitySettingMBinding.bind(inflate(R.layout.activity_setting_m));
        assertEquals(ViewIds.img_setting_avatar, settings.imgSettingAvatar.getId());
        ActivityChangenameMBinding.bind(inflate(R.layout.activity_changename_m));
        ActivityChangePhoneStep1MBinding.bind(inflate(R.layout.activity_change_phone_step1_m));
        ActivityChangePhoneStep3MBinding.bind(inflate(R.layout.activity_change_phone_step3_m));
    }
}

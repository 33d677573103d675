package com.brivonia.login_ali.login;

import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.widget.CompoundButton;

import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowToast;

/** Biometric quick sign-in setup (/login/ActivityQuickSetting) on a device without fingerprint hardware. */
@RunWith(RobolectricTestRunner.class)
public class ActivityQuickSettingTest {
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        AppTestSupport.forgetEarlierTests();
    }

    @Test
    public void withoutFingerprintHardwareTheSwitchStaysOffAndNoKeyIsStored() throws Exception {
        AppTestSupport.signedIn();
        ShadowBiometricManager device = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        device.setCanAuthenticate(false);
        ActivityQuickSetting setting = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openQuickSetting,
                ActivityQuickSetting.class);

        click(setting, R.id.fra_setting_switch);

        assertEquals("该设备上不支持指纹进行身份验证", ShadowToast.getTextOfLatestToast());
        assertFalse(((CompoundButton) setting.findViewById(R.id.switch_setting_float)).isChecked());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("spf_biometric_userkey", null));
    }
}

/*
 * Tests the biometric quick sign-in switch of ActivityQuickSetting, opened through
 * ARouterUtil.openQuickSetting. The device side is the spf_biometric_userkey preference, which
 * some tests seed and the setup clears before and after every test. The server side is the
 * signed-in user's fingerKey. In each test a click on the fra_setting_switch row is the action,
 * and the checks read the switch_setting_float state, the latest toast and the stored key.
 */
package com.brivonia.login_ali.login;

import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.widget.CompoundButton;

import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Biometric quick sign-in setup (/login/ActivityQuickSetting) on a device without fingerprint hardware. */
@RunWith(RobolectricTestRunner.class)
public class ActivityQuickSettingTest {
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        // An earlier test's call still running could sign its user out after this test signs in (no cached user: the
        // switch would show on, its null key matching the null stored key).
        AppTestSupport.callsInFlightLand();
        AppTestSupport.forgetEarlierTests();
        // Storing null clears the key, so every test starts with no key on the device, whatever
        // the last one left.
        ExtendUtilFunsKt.getSpf().putString("spf_biometric_userkey", null).commit();
    }

    private static ActivityQuickSetting openSetting() throws Exception {
        return AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openQuickSetting, ActivityQuickSetting.class);
    }

    /**
     * No key is seeded, so the only reason left to refuse is the hardware check.
     */
    @Test
    public void withoutFingerprintHardwareTheSwitchStaysOffAndNoKeyIsStored() throws Exception {
        AppTestSupport.signedIn();
        ShadowBiometricManager device = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        // canAuthenticate false makes the shadowed BiometricManager report that it cannot
        // authenticate, so the click must be refused before anything is stored.
        device.setCanAuthenticate(false);
        ActivityQuickSetting setting = openSetting();

        click(setting, R.id.fra_setting_switch);

        assertEquals("该设备上不支持指纹进行身份验证", ShadowToast.getTextOfLatestToast());
        assertFalse(((CompoundButton) setting.findViewById(R.id.switch_setting_float)).isChecked());
        // Reads the key straight from the "config" preferences file, apart from getSpf, so the
        // check does not rest on that helper.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("spf_biometric_userkey", null));
    }

    @Test
    public void theAccountsOwnKeyIsTurnedOffOnTheDeviceAndTheServer() throws Exception {
        // Registers a device key for this user with the server through the collect call, so there
        // is a server key for the switch-off to remove.
        StubServer server = AppTestSupport.signedIn("13800000097");
        AppTestSupport.get("wwyy/fun/fingerOrFace/collect?type=1&code=device-key-97",
                RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth()));
        // Storing the signed-in user's own key on the device is what makes the switch open
        // checked.
        ExtendUtilFunsKt.getSpf().putString("spf_biometric_userkey", UserInfoCache.INSTANCE.getCachedUser().getUserKey()).commit();
        ActivityQuickSetting setting = openSetting();
        CompoundButton toggle = setting.findViewById(R.id.switch_setting_float);
        // The switch being on before the click is the premise; without it the click would test
        // switching on.
        assertTrue(toggle.isChecked());

        click(setting, R.id.fra_setting_switch);

        // Switching off waits on the server's answer, so the toast is awaited before checking the
        // switch, the user's fingerKey and the stored key.
        AppTestSupport.await(() -> "已关闭指纹登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(toggle.isChecked());
        assertFalse(server.find("users", "mobile", "13800000097").has("fingerKey"));
        assertNull(ExtendUtilFunsKt.getSpf().getString("spf_biometric_userkey"));
    }

    @Test
    public void anotherAccountsKeyOnTheDeviceStaysAndThisOneIsNotTurnedOn() throws Exception {
        AppTestSupport.signedIn();
        // A key of another account on the device must make the click refuse and leave that key as
        // it was, not overwrite it with this user's.
        ExtendUtilFunsKt.getSpf().putString("spf_biometric_userkey", "another-account").commit();
        ActivityQuickSetting setting = openSetting();

        click(setting, R.id.fra_setting_switch);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("本机已存在另一账号设置了指纹登录"));
        assertFalse(((CompoundButton) setting.findViewById(R.id.switch_setting_float)).isChecked());
        assertEquals("another-account", ExtendUtilFunsKt.getSpf().getString("spf_biometric_userkey"));
    }
}

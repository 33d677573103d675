/*
 * Checks biometric quick sign-in on a device whose biometric manager says it cannot authenticate.
 * Quick sign-in data is already stored. Tapping the sign-in button only toasts that fingerprint
 * sign-in is unsupported and leaves the screen open. Tapping the other option then starts
 * LoginActivity. The @Before/@After method clears shared state and the stored key name around
 * every test, so no test sees another's data.
 */
package com.brivonia.login_ali.login;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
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

/**
 * Biometric quick sign-in (/login/ActivityQuickLogin) on a device whose fingerprint hardware is gone. Decrypting the
 * stored key needs AndroidKeyStore, which Robolectric lacks, so the sign-in itself is not reached here.
 */
@RunWith(RobolectricTestRunner.class)
public class PActivityQuickLoginTest {
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        AppTestSupport.forgetEarlierTests();
        // The shared reset is followed by clearing the key name that the test below writes, so a
        // later test does not start with quick sign-in looking set up.
        ExtendUtilFunsKt.getSpf().putString("spf_biometric_userkey", null).commit();
    }

    @Test
    public void withoutFingerprintHardwareItSaysSoAndOffersTheSmsScreen() throws Exception {
        LoginTestSupport.session();
        // What turning quick sign-in on left on the device: the account's key name and the encrypted key.
        ExtendUtilFunsKt.getSpf().putString("spf_biometric_userkey", "key-u1").commit();
        // The encrypted key goes to a separate preferences file, biometric_prefs, not the app
        // preferences that hold the key name. Decryption is never reached here, so these bytes are
        // not read as a real key.
        RuntimeEnvironment.getApplication().getSharedPreferences("biometric_prefs", Context.MODE_PRIVATE).edit()
                .putString("ciphertext_wrapper", "{\"ciphertext\":[1,2],\"initializationVector\":[3,4]}").commit();
        // Robolectric's shadow of the system BiometricManager is set to report that authentication
        // is unavailable, which is how missing fingerprint hardware is shown to the screen.
        ShadowBiometricManager device = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        device.setCanAuthenticate(false);
        PActivityQuickLogin quick = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/login/ActivityQuickLogin").navigation(), PActivityQuickLogin.class);

        // With authentication unavailable, this tap must not start a prompt and must only show the
        // "not supported on this device" toast.
        click(quick, R.id.tv_wechat_login);
        // Awaited because the toast may come after the click returns.
        await(() -> "该设备上不支持指纹进行身份验证".equals(ShadowToast.getTextOfLatestToast()));
        // The screen must stay open so the user can choose another way in.
        assertFalse(quick.isFinishing());

        click(quick, R.id.tv_wechat_phone);
        // Robolectric records started activities instead of launching them, so the intent for the
        // SMS screen is read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

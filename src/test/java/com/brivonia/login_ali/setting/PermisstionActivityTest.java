/*
 * Opens the permission screen from the settings screen's permission row and checks its list
 * against what the app has been granted. The camera permission is granted on the shadow
 * application before the screen opens, so the list built on start sees it: row 1 is the camera row
 * and shows checked, and row 2 shows unchecked. Clicking a row's switch area must open the
 * system's application details page for this app's package.
 */
package com.brivonia.login_ali.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Permission settings (settings → 系统权限管理): each permission's state, and the way to the system's page for the app. */
@RunWith(RobolectricTestRunner.class)
public class PermisstionActivityTest {
    @Test
    public void showsWhatIsGrantedAndOpensTheAppsSystemPage() throws Exception {
        AppTestSupport.signedIn();
        // Granted before the screen is opened, so the list reads the camera as granted when it is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        settings.getBinding().permissionRow.performClick();
        PermisstionActivity permissions = (PermisstionActivity) AppTestSupport.start(shadowOf(settings).getNextStartedActivity());
        RecyclerView list = permissions.findViewById(R.id.rv_permission_list);
        // The adapter holds 10 rows, one per permission the screen lists.
        assertEquals(10, list.getAdapter().getItemCount());

        assertEquals("允许相机权限", ((TextView) AppTestSupport.row(list, 1).findViewById(R.id.tv_permission_name)).getText().toString());
        assertTrue(((CompoundButton) AppTestSupport.row(list, 1).findViewById(R.id.switch_permission)).isChecked());
        assertFalse(((CompoundButton) AppTestSupport.row(list, 2).findViewById(R.id.switch_permission)).isChecked());

        // The click goes to the frame around the switch, fra_switch_click, not to the switch
        // itself.
        AppTestSupport.row(list, 1).findViewById(R.id.fra_switch_click).performClick();
        Intent system = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        // The intent's data URI must name this app's package in its scheme-specific part.
        assertEquals(permissions.getPackageName(), system.getData().getSchemeSpecificPart());
    }
}

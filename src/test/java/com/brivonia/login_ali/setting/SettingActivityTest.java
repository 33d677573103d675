package com.brivonia.login_ali.setting;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.brivonia.login_ali.R;
import com.brivonia.login_ali.databinding.DialogAvatarBinding;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.wxapi.WXEntryActivity;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.widget.dialog.DialogLoginOut;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** Settings (/login/set): bind WeChat to the signed-in account through WeChat's answer; sign out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void bindsTheWeChatAccountThatAnswers() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        click(settings, R.id.rel_setting_wechat);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-53";
        resp.state = "3";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);

        await(() -> server.find("users", "unionid", "wx-wx-code-53") != null);
        assertEquals(AppTestSupport.MOBILE, server.find("users", "unionid", "wx-wx-code-53").get("mobile").getAsString());
    }

    @Test
    public void signingOutEndsTheSessionAndForgetsTheUser() throws Exception {
        AppTestSupport.signedIn();
        String session = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        click(settings, R.id.tv_setting_logout);
        DialogLoginOut confirm = (DialogLoginOut) settings.getSupportFragmentManager().findFragmentByTag("DialogLoginOut");
        confirm.requireView().findViewById(R.id.lin_loginout).performClick();

        await(settings::isFinishing);
        assertNull(UserInfoCache.INSTANCE.getCachedUser());
        assertEquals("900", AppTestSupport.get("wwyy/article/user/updateNickname?nickname=x", session).get("code").getAsString());
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        StubServer server = AppTestSupport.signedIn("13900000054");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File photo = new File(app.getCacheDir(), "portrait.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        settings.getBinding().avatarRow.performClick();
        AppTestSupport.idle();
        DialogAvatarBinding.bind(shadowOf(app).getLatestPopupWindow().getContentView()).photoText.performClick();
        AppTestSupport.idle();

        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(settings).getNextStartedActivity();
        Activity cropper = AppTestSupport.start(crop);
        shadowOf(settings).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        await(() -> server.find("users", "mobile", "13900000054").has("avatar"));
        String avatar = server.find("users", "mobile", "13900000054").get("avatar").getAsString();
        assertTrue(avatar.endsWith(".jpg"));
        await(() -> avatar.equals(UserInfoCache.INSTANCE.getCachedUser().getAvatar()));
    }
}

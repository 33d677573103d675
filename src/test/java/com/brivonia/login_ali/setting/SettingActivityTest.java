/*
 * Checks the main settings screen against the stub server: binding and unbinding WeChat, the email
 * row, clearing downloaded videos, signing out and changing the avatar. Each test signs in an
 * account, opens the screen through the router, works its rows by binding views or ids, then reads
 * the result from the screen, toasts, the stub server's users rows and the cached user. Popups are
 * reached through the shadow application's latest popup window and bound with their view-binding
 * classes to click inside them. The Before/After method clears shared state so that one test's
 * user or session does not reach the next.
 */
package com.brivonia.login_ali.setting;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.login_ali.R;
import com.brivonia.login_ali.databinding.DialogAvatarBinding;
import com.brivonia.login_ali.login.email.EmailBindActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.wxapi.WXEntryActivity;
import com.melrenia.des.activity.BaseApplication;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.http.HttpBase;
import com.melrenia.des.common.model.UserInfoBean;
import com.melrenia.des.utils.PreferencesDataStoreManager;
import com.melrenia.des.widget.dialog.DialogLoginOut;
import com.evnevel.kcr.baselibs.databinding.DialogWechatBindBinding;
import com.google.gson.JsonObject;
import com.kingja.loadsir.callback.SuccessCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** Settings (/login/set): bind and unbind WeChat, avatar, clear cache, sign out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        // Runs both before and after each test, since the cached user and stored session are
        // shared across tests in the same JVM.
        AppTestSupport.forgetEarlierTests();
    }

    /**
     * Opens the settings screen from the host through the app's router and returns it once
     * started.
     */
    private static SettingActivity openSettings() throws InterruptedException {
        return AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings, SettingActivity.class);
    }

    private static void cache(JsonObject user) {
        // Turns a user object from a server reply into UserInfoBean with the app's own Gson and
        // stores it as the cached user, so the screen opens on that account's state, such as a
        // bound WeChat.
        UserInfoCache.INSTANCE.saveUser(HttpBase.INSTANCE.getGson().fromJson(user, UserInfoBean.class));
    }

    @Test
    public void aPhoneAccountUnbindsItsWeChat() throws Exception {
        StubServer server = AppTestSupport.signedIn("13700000071");
        String session = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        // Binding through the server first gives the account a unionid; caching the reply's data
        // makes the screen treat WeChat as bound and offer unbinding.
        cache(AppTestSupport.get("wwyy/article/appBindWeChat?code=c71", session).getAsJsonObject("data"));
        SettingActivity settings = openSettings();
        settings.getBinding().wechatRow.performClick();
        AppTestSupport.idle();
        // The WeChat row shows a popup window; its content view is bound with
        // DialogWechatBindBinding to reach the unbind view.
        DialogWechatBindBinding.bind(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .tvUnbind.performClick();

        // Awaited because the unbind is a request; the row text changes only when its reply lands.
        await(() -> "未绑定".contentEquals(settings.getBinding().wechatBindText.getText()));
        // Both sides must drop the link: the server row loses its unionid field and the cached
        // user's unionid is null.
        assertFalse(server.find("users", "mobile", "13700000071").has("unionid"));
        assertNull(UserInfoCache.INSTANCE.getCachedUser().getUnionid());
    }

    @Test
    public void aWeChatSignedInAccountCannotUnbindIt() throws Exception {
        StubServer server = AppTestSupport.server();
        // WeChat login with code c72 makes an account whose unionid is wx-c72, as the lookup in
        // the last assert shows.
        cache(AppTestSupport.get("wwyy/article/weChatLoginApp?code=c72", LoginTestSupport.session()).getAsJsonObject("data"));
        SettingActivity settings = openSettings();
        settings.getBinding().wechatRow.performClick();
        AppTestSupport.idle();

        assertEquals("当前是微信登录，无法解绑微信账号", ShadowToast.getTextOfLatestToast());
        // No popup window was shown at all, only the toast, and the server row keeps its unionid.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(server.find("users", "unionid", "wx-c72").has("unionid"));
    }

    @Test
    public void anAccountWithoutAnEmailStartsBindingOneFromItsRow() throws Exception {
        AppTestSupport.signedIn("13700000087");
        SettingActivity settings = openSettings();

        assertEquals(View.VISIBLE, settings.getBinding().emailRow.getVisibility());
        assertEquals("未绑定", settings.getBinding().emailBindText.getText().toString());
        // open fails unless the row's click starts EmailBindActivity.
        AppTestSupport.open(settings, settings.getBinding().emailRow::performClick, EmailBindActivity.class);
    }

    @Test
    public void clearingTheCacheDeletesDownloadedVideosAndSaysSo() throws Exception {
        AppTestSupport.signedIn();
        // A file registered below as period 71's downloaded video; clearing must remove both the
        // file and its stored path.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "period71.mp4");
        assertTrue(video.createNewFile());
        PreferencesDataStoreManager.INSTANCE.setVideoPath("71", video.getPath());
        SettingActivity settings = openSettings();
        settings.getBinding().clearRow.performClick();
        // Runs the main looper's pending work so the text and toast from the click are in place.
        AppTestSupport.idle();

        assertEquals("已清空", settings.getBinding().clearText.getText().toString());
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());
        // Awaited because the file is deleted after the text and toast have already changed.
        await(() -> !video.exists());
        // Once cleared, the stored path reads back as an empty string.
        await(() -> "".equals(PreferencesDataStoreManager.INSTANCE.getVideoPath("71")));
    }

    @Test
    public void bindsTheWeChatAccountThatAnswers() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        // Clicking the WeChat row of an account without WeChat starts the binding, which waits for
        // WeChat's answer.
        click(settings, R.id.rel_setting_wechat);

        // Builds a WeChat auth reply with code wx-code-53 and state "3", which is the test's value
        // for a bind request.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-53";
        resp.state = "3";
        // Delivers the reply through WXEntryActivity's onResp, the path a WeChat answer takes into
        // the app.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);

        // The stub turns the code into unionid wx- plus the code, here wx-wx-code-53, and puts it
        // on the signed-in account's row.
        await(() -> server.find("users", "unionid", "wx-wx-code-53") != null);
        assertEquals(AppTestSupport.MOBILE, server.find("users", "unionid", "wx-wx-code-53").get("mobile").getAsString());
        // The row shows the bound WeChat name (masked) without leaving the screen, and the cached user has the unionid.
        await(() -> "微***".contentEquals(settings.getBinding().wechatBindText.getText()));
        assertEquals("wx-wx-code-53", UserInfoCache.INSTANCE.getCachedUser().getUnionid());
        // Opened again, the row keeps the bound WeChat name, not the account's nickname.
        SettingActivity again = openSettings();
        // Waits for the new screen's own requests to land, so the text read is what they leave,
        // not a value shown before they finish.
        AppTestSupport.callsInFlightLand();
        assertEquals("微***", again.getBinding().wechatBindText.getText().toString());
    }

    @Test
    public void signingOutEndsTheSessionAndForgetsTheUser() throws Exception {
        AppTestSupport.signedIn();
        String session = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        click(settings, R.id.tv_setting_logout);
        DialogLoginOut confirm = (DialogLoginOut) settings.getSupportFragmentManager().findFragmentByTag("DialogLoginOut");
        // The sign-out is confirmed in the DialogLoginOut fragment; the click on lin_loginout ends
        // the session.
        confirm.requireView().findViewById(R.id.lin_loginout).performClick();

        await(settings::isFinishing);
        assertNull(UserInfoCache.INSTANCE.getCachedUser());
        // The token kept before sign-out is sent to a nickname update and must get code "900"
        // back.
        assertEquals("900", AppTestSupport.get("wwyy/article/user/updateNickname?nickname=x", session).get("code").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as a device does: bytes that are no image give no bitmap
    public void aCroppedPhotoThatCannotBeCompressedSaysSoAndLeavesNoLoading() throws Exception {
        AppTestSupport.signedIn();
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cropped.jpg");
        java.nio.file.Files.write(cropped.toPath(), new byte[200 * 1024]); // too big to keep, no image to shrink
        avatarFailsFromCropOf(cropped);
    }

    @Test
    public void aCroppedPhotoWhoseUploadFailsSaysSoAndLeavesNoLoading() throws Exception {
        AppTestSupport.signedIn();
        avatarFailsFromCropOf(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg")); // not there to send: the upload fails
    }

    /** The crop hands the settings screen that file: the avatar upload fails, the user is told, and no loading is left up. */
    private static void avatarFailsFromCropOf(File cropped) throws InterruptedException {
        ((BaseApplication) RuntimeEnvironment.getApplication()).onMainCreate(); // the state pages, loading among them
        // The test enters right at the crop's result, so no picker or crop screen is started.
        SettingActivity settings = openSettings();
        // onActivityResult is called directly with UCrop's request code and the output URI under
        // UCrop's extra key, as the crop screen would return it.
        settings.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(cropped)));
        // Awaited because the failure comes from background work after the call returns.
        await(() -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // SuccessCallback as the current callback means the loading page was taken down after the
        // failure.
        assertEquals(SuccessCallback.class, settings.getMLoadService().getCurrentCallback());
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        StubServer server = AppTestSupport.signedIn("13900000054");
        Application app = RuntimeEnvironment.getApplication();
        // Media permissions are granted first so the photo click goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File photo = new File(app.getCacheDir(), "portrait.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 30 JPEG so the crop and the upload have an image to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        settings.getBinding().avatarRow.performClick();
        AppTestSupport.idle();
        DialogAvatarBinding.bind(shadowOf(app).getLatestPopupWindow().getContentView()).photoText.performClick();
        AppTestSupport.idle();

        // The photo item starts a GET_CONTENT pick; its result carries the photo's file URI back
        // to the screen.
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The pick result makes the screen start the crop screen, which runs here; its own result
        // code and intent are passed back to the settings screen as the crop's answer.
        Intent crop = shadowOf(settings).getNextStartedActivity();
        Activity cropper = AppTestSupport.start(crop);
        shadowOf(settings).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Awaited because the upload and the profile update are requests.
        await(() -> server.find("users", "mobile", "13900000054").has("avatar"));
        String avatar = server.find("users", "mobile", "13900000054").get("avatar").getAsString();
        assertTrue(avatar.endsWith(".jpg"));
        // The cache must end with exactly the avatar path the server stored.
        await(() -> avatar.equals(UserInfoCache.INSTANCE.getCachedUser().getAvatar()));
    }
}

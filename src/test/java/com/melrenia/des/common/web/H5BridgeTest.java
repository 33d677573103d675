package com.melrenia.des.common.web;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.ui.main.consult.PracticeBridgeTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkManagerImpl;

import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.login_ali.login.WeChatActivity;
import com.brivonia.login_ali.setting.ChangeNameActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ui.appwidget.AppWidgetDiaryTest;
import com.brivonia.wzhxl.ui.main.consult.WebActivity;
import com.evnevel.kcr.baselibs.R;
import com.melrenia.des.PopupPushActivityTest;
import com.melrenia.des.TestActivity;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.http.ApiH5;
import com.melrenia.des.common.model.H5ParamBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;
import com.melrenia.des.widget.dialog.ExitByOtherPop;
import com.melrenia.des.widget.dialog.PopCommentDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The H5 container (/mylib/tran_web, /mylib/test): a page's bridge call reaches its native handler and the answer goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest {
    @Rule
    public final TestRule tokens = AppTestSupport.keptTokens();

    @Test
    public void aBridgeCallIsAnsweredToThePage() throws Exception {
        AppTestSupport.server();
        WebView web = openPage();
        call(web, "wwyyCheckSupport", "{\"params\":\"{\\\"wwyyCopyText\\\":1}\",\"successCb\":\"pageOk\",\"failCb\":\"pageFail\"}");

        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("pageOk"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("wwyyCopyText"));
    }

    /** The page is told the session (auth token) and the user's app token, each under its own name. */
    @Test
    public void thePageIsToldTheSessionAndTheAppToken() throws Exception {
        AppTestSupport.signedIn("13800000085");
        RemarkPrefs.INSTANCE.putString2("app-token-85", RemarkPrefs.INSTANCE.getToken());
        String session = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        WebView web = openPage();
        pageStarts(web, ApiH5.INSTANCE.getHOST_H5() + "#/index");
        call(web, "wwyySetAppToken", "{\"successCb\":\"gotTokens\"}");

        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("gotTokens"));
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.contains("\"appToken\":\"app-token-85\""));
        assertTrue(answer, answer.contains("\"authToken\":\"" + session + "\""));
    }

    /** The page goes on to another site, whose page asks for the tokens: it is answered that it failed, and told neither. */
    @Test
    public void aPageOfAnotherSiteIsNotToldTheTokens() throws Exception {
        AppTestSupport.signedIn("13800000571");
        RemarkPrefs.INSTANCE.putString2("app-token-571", RemarkPrefs.INSTANCE.getToken());
        WebView web = openPage();
        pageStarts(web, "https://elsewhere.example/page.html");
        call(web, "wwyySetAppToken", "{\"successCb\":\"gotTokens\",\"failCb\":\"noTokens\"}");

        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("Tokens("));
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:noTokens("));
        assertFalse(answer, answer.contains("app-token-571"));
    }

    /** The page goes on to another site, whose page asks the app to update itself from a link of its own: nothing is downloaded. */
    @Test
    public void aPageOfAnotherSiteStartsNoUpdateDownload() throws Exception {
        StubServer server = AppTestSupport.server();
        WebView web = openPage();
        pageStarts(web, "https://elsewhere.example/page.html");
        call(web, "wwyyAPPUpdate", "{\"params\":\"{\\\"url\\\":\\\"" + server.baseUrl() + "files/seed/app.apk\\\"}\"}");
        AppTestSupport.idle();

        assertFalse(ShadowToast.showedToast("正在下载，留意安装"));
    }

    /** The system web view chosen in the settings; the page goes on to another site, which asks for the camera: refused. */
    @Test
    public void theSystemWebViewRefusesAnotherSitesPageTheCamera() throws Exception {
        AppTestSupport.server();
        ExtendUtilFunsKt.getSpf().putBoolean("spf_webview_type", false).commit();
        WebView web;
        try {
            web = openPage();
        } finally {
            ExtendUtilFunsKt.getSpf().remove("spf_webview_type").commit();
        }
        pageStarts(web, "https://elsewhere.example/page.html");
        boolean[] answer = new boolean[2];
        shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://elsewhere.example/"); }
            @Override public String[] getResources() { return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { answer[0] = true; }
            @Override public void deny() { answer[1] = true; }
        });

        assertFalse(answer[0]);
        assertTrue(answer[1]);
    }

    /** A page finds the account signed in on another phone (login asked with code 3): the login screen opens and says so. */
    @Test
    public void signedInElsewhereTheLoginScreenSaysSo() throws Exception {
        AppTestSupport.server();
        UserInfoCache.INSTANCE.saveUser(null);
        WebView web = openPage();
        WeChatActivity login = AppTestSupport.open(AppTestSupport.host(),
                () -> call(web, "wwyyLogin", "{\"params\":\"{\\\"code\\\":3}\",\"successCb\":\"loggedIn\"}"), WeChatActivity.class);
        login.onWindowFocusChanged(true);

        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown instanceof ExitByOtherPop && shown.isShowing());
    }

    /** The debug page (/mylib/test, the "debug" route): a typed address opens in the web screen. */
    @Test
    public void theDebugPageOpensATypedAddress() throws Exception {
        String page = AppTestSupport.server().baseUrl() + "h5/index.html#/course?id=2";
        Activity host = AppTestSupport.host();
        TestActivity debug = AppTestSupport.open(host, ARouterUtil.INSTANCE::openTest, TestActivity.class);

        AppTestSupport.type(debug, R.id.tv_text, page);
        AppTestSupport.click(debug, R.id.tv_open);

        H5ParamBean opened = (H5ParamBean) PopupPushActivityTest.started(WebActivity.class).getSerializableExtra("intent_param");
        assertTrue(opened.getUrl(), opened.getUrl().contains("#/course?id=2"));
    }

    /** A page that asked for the app's events (wwyyAppEventReceive) is told when the user changes their nickname. */
    @Test
    public void aPageIsToldOfTheAppsEvents() throws Exception {
        AppTestSupport.signedIn("13800000141");
        WebView web = openPage();
        call(web, "wwyyAppEventReceive", "{\"successCb\":\"appEvent\"}");
        ChangeNameActivity change = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openChangeName, ChangeNameActivity.class);

        AppTestSupport.type(change, com.brivonia.login_ali.R.id.et_changename, "晚风");
        LoginTestSupport.byText(change.getWindow().getDecorView(), "保存").performClick();

        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("appEvent("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("updateUser"));
    }

    /** Home and back (the page's screen stops, then starts again): a page that asked for the app's events is told of both. */
    @Test
    public void aPageIsToldWhenTheAppGoesToTheBackgroundAndComesBack() throws Exception {
        AppTestSupport.server();
        AppWidgetDiaryTest.startWorkManager(); // the manifest's startup provider: the process lifecycle too
        WebView web = openPage();
        call(web, "wwyyAppEventReceive", "{\"successCb\":\"appEvent\"}");

        page.pause().stop();
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS); // the process stops a while after its last screen
        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("enterBackground"));
        page.restart().resume();
        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("enterForeground"));
    }

    /** A page's video goes fullscreen; the back key leaves fullscreen: the video's view goes and the page is told. */
    @Test
    public void theBackKeyLeavesAFullscreenVideo() throws Exception {
        AppTestSupport.server();
        WebView web = openPage();
        TranWebActivity screen = page.get();
        View video = new View(screen);
        boolean[] told = new boolean[1];
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> told[0] = true);

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(told[0]);
        assertNull(video.getParent());
    }

    /** The page opens its comment box, then asks to close it (the comment was sent): the box goes. */
    @Test
    public void thePageClosesItsCommentBox() throws Exception {
        AppTestSupport.server();
        WebView web = openPage();
        call(web, "wwyyComment", "{\"params\":\"{\\\"action\\\":\\\"open\\\"}\"}");
        AppTestSupport.idle();
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box.isShowing());

        call(web, "wwyyComment", "{\"params\":\"{\\\"action\\\":\\\"close\\\",\\\"message\\\":\\\"发布成功\\\"}\"}");
        AppTestSupport.idle();
        assertFalse(box.isShowing());
    }

    /** The page opens its comment sheet (wwyyComment "open"): the sheet shows once, over the page. */
    @Test
    public void aPageOpensItsCommentSheet() throws Exception {
        AppTestSupport.server();
        WebView web = openPage();
        call(web, "wwyyComment", "{\"params\":\"{\\\"action\\\":\\\"open\\\"}\"}");
        AppTestSupport.idle();

        TranWebActivity screen = page.get();
        int sheets = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PopCommentDialog) sheets++;
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (child instanceof PopCommentDialog) sheets++;
        }
        assertEquals(1, sheets);
        assertTrue(LiveTestSupport.windowView(screen, R.id.tv_comment_post) != null);
    }

    /** A sheet whose anonymity and public options exclude each other, both on by default: anonymity stays on, public goes off. */
    @Test
    public void ofTwoExclusiveDefaultsTheCommentSheetKeepsAnonymity() throws Exception {
        AppTestSupport.server();
        WebView web = openPage();
        call(web, "wwyyComment", "{\"params\":\"{\\\"action\\\":\\\"open\\\",\\\"exclusion\\\":\\\"1\\\",\\\"anonymity\\\":1,"
                + "\\\"anonymityTitle\\\":\\\"匿名\\\",\\\"defaultAnonymity\\\":\\\"1\\\",\\\"usePublic\\\":\\\"1\\\","
                + "\\\"publicLabel\\\":\\\"公开\\\",\\\"defaultPublic\\\":\\\"1\\\"}\"}");
        AppTestSupport.idle();

        assertTrue(LiveTestSupport.windowView(page.get(), R.id.img_comment_choose).isSelected());
        assertFalse(LiveTestSupport.windowView(page.get(), R.id.img_comment_choose_private).isSelected());
    }

    /** A comment with a picked picture whose file is gone before it goes up: the upload fails, and the page is told the post failed. */
    @Test
    public void aCommentWhosePictureFailsToGoUpIsAnsweredAsFailed() throws Exception {
        String answer = postCommentWithPicture(AppTestSupport.server(), new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg"));
        assertTrue(answer, answer.startsWith("javascript:unsent("));
    }

    /** A comment with a picked picture: the picture goes up, and the page is told the post succeeded, with the picture's uploaded url. */
    @Test
    public void aCommentWithAPickedPictureIsAnsweredWithItsUploadedUrl() throws Exception {
        StubServer server = AppTestSupport.signedIn(); // a session the server knows, else it refuses the upload
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "window.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String answer = postCommentWithPicture(server, photo);
        assertTrue(answer, answer.startsWith("javascript:sent(") && answer.contains("\"picture\":\"" + server.baseUrl() + "files/"));
    }

    /** A page asks for storage (read and write, one row); the user refuses reading and allows writing: the page is told once, of the refusal. */
    @Test
    public void aRowOfTwoPermissionsHalfRefusedTellsThePageItFailed() throws Exception {
        AppTestSupport.server();
        WebView web = openPage();
        String read = Manifest.permission.READ_EXTERNAL_STORAGE, write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        call(web, "wwyyAppPermission", "{\"params\":\"[{\\\"permissName\\\":\\\"" + read + "," + write
                + "\\\"}]\",\"successCb\":\"allowed\",\"failCb\":\"refused\"}");
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestSupport.clickRow(AppTestSupport.list(dialog.getContentView()), 0);

        ((RxPermissions.RequestFragment) page.get().getSupportFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, new String[]{read, write},
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        AppTestSupport.idle();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:refused("));
        assertFalse(dialog.isShowing());
    }

    /** Pages and screens of this test stay on the event bus (Robolectric destroys none); the next app starts its own WorkManager. */
    @After
    public void forgetScreens() throws Exception {
        AppTestSupport.forgetEarlierTests();
        WorkManagerImpl.setDelegate(null);
    }

    /** The page opens its comment sheet; the user picks that picture, writes a comment and posts it: the page's answer. */
    private static String postCommentWithPicture(StubServer server, File picture) throws Exception {
        WebView web = openPage();
        call(web, "wwyyComment", "{\"params\":\"{\\\"action\\\":\\\"open\\\",\\\"pictureCount\\\":1,\\\"path\\\":\\\"" + server.baseUrl()
                + "upload/uploadFile\\\"}\",\"successCb\":\"sent\",\"failCb\":\"unsent\"}");
        AppTestSupport.idle();
        TranWebActivity screen = page.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        LiveTestSupport.windowView(screen, R.id.img_comment_photo).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppTestSupport.idle();
        ((TextView) LiveTestSupport.windowView(screen, R.id.et_comment)).setText("好");
        LiveTestSupport.windowView(screen, R.id.tv_comment_post).performClick();
        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("sent("));
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The web view says that this address started loading in it, as a device's does (Robolectric's loads nothing itself). */
    private static void pageStarts(WebView web, String url) {
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        AppTestSupport.idle();
    }

    /** The page openPage() opened last. */
    private static ActivityController<TranWebActivity> page;

    private static WebView openPage() throws Exception {
        H5ParamBean param = new H5ParamBean();
        param.setUrl("#/index");
        page = Robolectric.buildActivity(TranWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TranWebActivity.class).putExtra("intent_param", param)).setup();
        AppTestSupport.idle();
        TranWebActivity screen = page.get();
        WebView[] web = new WebView[1];
        await(() -> (web[0] = AppTestSupport.webView(screen.getWindow().getDecorView())) != null
                && shadowOf(web[0]).getJavascriptInterface("android") != null);
        return web[0];
    }
}

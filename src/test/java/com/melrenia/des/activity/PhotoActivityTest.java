package com.melrenia.des.activity;

import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.brivonia.login_ali.msg.MyMsgActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.evnevel.kcr.baselibs.R;
import com.google.gson.JsonObject;
import com.melrenia.des.PopupPushActivityTest;
import com.melrenia.des.common.model.AdBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launch ad: the cached boot ad (image or video) is shown, and once skipped it is not shown again; it counts down and leaves; a tap on it opens its target. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {
    /** The server's boot ad, as an image ad with one field set (none if null), cached as the main screen caches it. */
    private static void cacheAd(String field, String value) throws Exception {
        AppTestSupport.server();
        JsonObject bootAd = AppTestSupport.get("wwyy/article/app/bootAd", null).getAsJsonObject("data");
        JsonObject ad = bootAd.getAsJsonArray("adList").get(0).getAsJsonObject();
        ad.addProperty("materialType", "0"); // an image ad
        if (field != null) ad.addProperty(field, value);
        ExtendUtilFunsKt.getSpf().putString("spf_photo_skip", bootAd.toString()).commit();
    }

    @Test
    public void aSkippedBootAdIsNotShownAgain() throws Exception {
        cacheAd(null, null);

        AdBean ad = nextAd();
        assertEquals("981", ad.getId());
        PhotoActivity screen = (PhotoActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("photo", ad));
        click(screen, R.id.tv_photo_skip);

        assertTrue(screen.isFinishing());
        assertEquals("981", ExtendUtilFunsKt.getSpf().getString("spf_photo_skip_version_split"));
        assertNull(nextAd());
    }

    /** Left alone, the ad counts its display time down and leaves for the main screen. */
    @Test
    public void theCountdownLeavesForTheMainScreen() throws Exception {
        cacheAd("displayTime", "1");
        PhotoActivity screen = (PhotoActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("photo", nextAd()));
        screen.onWindowFocusChanged(true);

        AppTestSupport.await(screen::isFinishing);
        assertEquals("0s 跳过", ((TextView) screen.findViewById(R.id.tv_photo_skip)).getText().toString());
        PopupPushActivityTest.started(ComposeMainActivity.class);
    }

    /** The main screen of a start opens the cached ad; a tap on it goes back to the main screen, which opens the ad's route. */
    @Test
    public void aTappedAdOpensItsTarget() throws Exception {
        cacheAd("extra", "{\"type\":\"page\",\"extra\":{\"path\":\"app\",\"params\":{\"url\":\"myMsg\"}}}");
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = AppTestSupport.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ActivityController<ComposeMainActivity> main = Robolectric.buildActivity(ComposeMainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();

        PhotoActivity screen = Robolectric.buildActivity(PhotoActivity.class, PopupPushActivityTest.started(PhotoActivity.class)).setup().get();
        click(screen, R.id.v_photo_click);
        main.newIntent(PopupPushActivityTest.started(ComposeMainActivity.class));

        PopupPushActivityTest.started(MyMsgActivity.class);
        assertTrue(screen.isFinishing());
    }

    /** An ad of any other material type is a video: the screen plays its material. */
    @Test
    public void aVideoAdPlaysItsMaterial() throws Exception {
        cacheAd("materialType", "1");
        AdBean ad = nextAd();
        ActivityController<PhotoActivity> screen = Robolectric.buildActivity(PhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("photo", ad)).setup();

        PlayerView player = screen.get().findViewById(R.id.surfaceview_photo);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(ad.getMaterialUrl(), player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        screen.pause().stop().destroy();
    }

    @After
    public void forgetTheCachedAd() {
        ExtendUtilFunsKt.getSpf().remove("spf_photo_skip").remove("spf_photo_skip_version_split").commit();
    }

    private static AdBean nextAd() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> IsToPhotoKt.isToPhoto(cont));
    }
}

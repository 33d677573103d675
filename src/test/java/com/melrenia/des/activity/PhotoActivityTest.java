package com.melrenia.des.activity;

import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivonia.wzhxl.AppTestSupport;
import com.evnevel.kcr.baselibs.R;
import com.google.gson.JsonObject;
import com.melrenia.des.common.model.AdBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch ad: the cached boot ad is shown, and once skipped it is not shown again. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {
    @Test
    public void aSkippedBootAdIsNotShownAgain() throws Exception {
        AppTestSupport.server();
        JsonObject bootAd = AppTestSupport.get("wwyy/article/app/bootAd", null).getAsJsonObject("data");
        bootAd.getAsJsonArray("adList").get(0).getAsJsonObject().addProperty("materialType", "0"); // an image ad
        ExtendUtilFunsKt.getSpf().putString("spf_photo_skip", bootAd.toString()).commit(); // as the main screen caches it

        AdBean ad = nextAd();
        assertEquals("981", ad.getId());
        PhotoActivity screen = (PhotoActivity) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("photo", ad));
        click(screen, R.id.tv_photo_skip);

        assertTrue(screen.isFinishing());
        assertEquals("981", ExtendUtilFunsKt.getSpf().getString("spf_photo_skip_version_split"));
        assertNull(nextAd());
    }

    private static AdBean nextAd() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> IsToPhotoKt.isToPhoto(cont));
    }
}

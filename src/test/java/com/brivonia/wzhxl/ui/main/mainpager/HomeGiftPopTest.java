package com.brivonia.wzhxl.ui.main.mainpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.brivonia.wzhxl.ui.main.consult.WebActivity;
import com.melrenia.des.common.GiftPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The 首页 new-user gift pop (HomePop): it shows over the main screen, and its picture opens the gift's page and closes. */
@RunWith(RobolectricTestRunner.class)
public class HomeGiftPopTest {

    @Test
    public void theGiftPopShowsAndItsPictureOpensTheGift() throws Exception {
        StubServer server = AppTestSupport.signedIn("13800000261");
        AppTestSupport.callsInFlightLand();
        giftPicture(server, server.baseUrl() + "files/seed/cover.png");
        try {
            ComposeMainActivity main = (ComposeMainActivity) AppTestSupport.launchToNext();
            main.onWindowFocusChanged(true); // the window manager gives the shown screen focus: the startup pop waits for it
            View[] gift = new View[1];
            AppTestSupport.await(() -> {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a pop that landed before the focus is retried each second
                try {
                    return (gift[0] = ShellTestSupport.windowView(R.id.img_pop_gif)).isShown();
                } catch (AssertionError none) {
                    return false;
                }
            });
            assertTrue(ShellTestSupport.windowView(R.id.img_pop_close).isShown());
            gift[0].performClick();
            AppTestSupport.idle();
            assertEquals(WebActivity.class.getName(), ShellTestSupport.nextStarted().getComponent().getClassName());
            assertFalse(gift[0].isShown());
        } finally {
            giftPicture(server, "");
        }
    }

    /** The operator's gift picture in the shared seed; the app's "shown" mark is cleared with it. */
    private static void giftPicture(StubServer server, String picture) {
        server.set("pageBlockResources", "id", "824", "popupPicture", picture);
        GiftPrefs.INSTANCE.putValue(GiftPrefs.INSTANCE.getShowNewGiftKey(), "");
    }
}

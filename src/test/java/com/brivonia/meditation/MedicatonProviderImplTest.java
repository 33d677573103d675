/*
 * Tests the meditation entry reached from the main app. A route with action app downloads a period
 * while a ClipPopM shows its progress, then opens ActivityPlay; a paid period without purchase is
 * refused with a toast; a share ticket in the clipboard shows a TicketClipPop on either home
 * screen. Each route comes from MeditationTestSupport.appRoute and is run with byARouter, and the
 * pop it makes is read back through route.getSpecial(). Download progress and failures are driven
 * by MeditationTestSupport on the download manager's queue, and the route work runs inside
 * finishingDownloads before open waits for the player.
 */
package com.brivonia.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.meditation.business.play.ActivityPlay;
import com.brivonia.meditation.view.pop.ClipPopM;
import com.brivonia.meditation.view.pop.TicketClipPop;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.activity.BaseMainActivity;
import com.melrenia.des.common.model.ARouterBean;
import com.melrenia.des.common.model.ARouterParamBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;
import com.melrenia.des.down.DownHelper;
import com.melrenia.des.utils.PopPriorityBean;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main app's way into meditation: route action "app" (download with progress, then the player) and the home pop of a share ticket (the main app's and the meditation home screen's), through /meditation/Open; a paid period is refused unbought. */
@RunWith(RobolectricTestRunner.class)
public class MedicatonProviderImplTest {

    @Before
    @After
    public void forgetDownloads() throws InterruptedException {
        // Background storing is awaited before downloads are forgotten, so the forget comes after
        // any storing still running from the last test.
        MeditationTestSupport.awaitBackgroundStoring();
        MeditationTestSupport.forgetDownloads();
    }

    @Test
    public void playgroundRouteDownloadsThePeriodShowingItsProgressThenOpensThePlayer() throws Exception {
        AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        // A route for period 3001, the id the player's parameters must carry at the end.
        ARouterBean route = MeditationTestSupport.appRoute("playground", 301, 3001L, 22);
        ActivityPlay play = AppTestSupport.open(host, MeditationTestSupport.finishingDownloads(host, () -> {
            ExtendUtilFunsKt.byARouter(host, route);
            try {
                // Waits until the route holds its ClipPopM and DownHelper has a queued download,
                // so the half-progress step below has something to move.
                AppTestSupport.await(() -> route.getSpecial() instanceof ClipPopM && !DownHelper.INSTANCE.getListDown().isEmpty());
                // Half of the file is in: the pop shows 50 %.
                MeditationTestSupport.halfwayQueuedDownloads();
                ImageView progress = ((ClipPopM) route.getSpecial()).getContentView().findViewById(ViewIds.img_clip_progress);
                // Comparing the drawable's source resource id shows which progress step is drawn:
                // ic_progress_050 for half the file.
                AppTestSupport.await(() -> progress.getVisibility() == View.VISIBLE && progress.getDrawable() != null
                        && shadowOf(progress.getDrawable()).getCreatedFromResId() == R.mipmap.ic_progress_050);
            } catch (InterruptedException e) {
                // await throws InterruptedException, which the lambda's Runnable cannot declare,
                // so it is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }), ActivityPlay.class);
        // The player gets the route's parameters as the serializable ARouterParamBean extra.
        ARouterParamBean params = (ARouterParamBean) play.getIntent().getSerializableExtra("ARouterParamBean");
        assertEquals(Long.valueOf(3001), params.getPeriodId());
    }

    @Test
    public void routeWithoutPeriodPlaysTheLastPeriodOfTheList() throws Exception {
        AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        ActivityPlay play = AppTestSupport.open(host,
                MeditationTestSupport.finishingDownloads(host, () -> ExtendUtilFunsKt.byARouter(host, MeditationTestSupport.appRoute("playAudio", 301, null, 22))),
                ActivityPlay.class);
        ARouterParamBean params = (ARouterParamBean) play.getIntent().getSerializableExtra("ARouterParamBean");
        // The route gave no period, so the 3001 here was chosen by the app from the list.
        assertEquals(Long.valueOf(3001), params.getPeriodId());
    }

    @Test
    public void paidPeriodIsRefusedWithoutPurchaseAndNoPlayerOpens() throws Exception {
        AppTestSupport.signedIn(MeditationTestSupport.MOBILE);
        Application app = RuntimeEnvironment.getApplication();
        Activity host = AppTestSupport.host();
        // Period 3002 is paid, and this account has not bought it.
        ARouterBean route = MeditationTestSupport.appRoute("playground", 301, 3002L, 22);
        ExtendUtilFunsKt.byARouter(host, route);
        AppTestSupport.await(() -> "开通会员后可播放".equals(ShadowToast.getTextOfLatestToast()));
        // The pop was made but is not showing, nothing was queued, and neither the host nor the
        // application started an activity.
        assertTrue(route.getSpecial() instanceof ClipPopM);
        assertFalse(((ClipPopM) route.getSpecial()).isShowing());
        assertTrue(DownHelper.INSTANCE.getListDown().isEmpty());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareTicketInTheClipboardShowsTheMeditationPopOnTheHomeScreen() throws Exception {
        AppTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "复制口令##M301##打开App"));
        BaseMainActivity main = (BaseMainActivity) AppTestSupport.launchToNext();
        ticketPopShows(main);
    }

    @Test
    public void shareTicketInTheClipboardShowsTheMeditationPopOnTheMeditationHomeScreenToo() throws Exception {
        AppTestSupport.signedIn();
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "复制口令##M301##打开App"));
        MeMainActivity main = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/meditation/ActivityMain").navigation(), MeMainActivity.class);
        ticketPopShows(main);
    }

    @Test
    public void aDownloadThatKeepsFailingIsTriedThreeTimesMoreThenItsPopClosesAndNoPlayerOpens() throws Exception {
        AppTestSupport.signedIn();
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Requests made before this test are counted, so the assert below compares only this
        // test's requests.
        int before = shadowOf(manager).getRequestCount();
        Activity host = AppTestSupport.host();
        ARouterBean route = MeditationTestSupport.appRoute("playground", 301, 3001L, 22);
        ExtendUtilFunsKt.byARouter(host, route);
        AppTestSupport.await(() -> route.getSpecial() instanceof ClipPopM && !DownHelper.INSTANCE.getListDown().isEmpty());
        ClipPopM progress = (ClipPopM) route.getSpecial();
        assertTrue(progress.isShowing());
        // Each poll fails whatever is queued, retries included; polling ends once the pop closes.
        AppTestSupport.await(() -> {
            MeditationTestSupport.failQueuedDownloads();
            return !progress.isShowing();
        });
        // before + 4 is the first request plus three retries, one new request per failure.
        assertEquals(before + 4, shadowOf(manager).getRequestCount());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A period's download fails three times: each failure is tried again with its pop still up, and the player opens when the last try ends. */
    @Test
    public void aDownloadThatFailsThreeTimesKeepsItsPopWhileTriedAgainAndOpensThePlayerWhenThatTryEnds() throws Exception {
        AppTestSupport.signedIn();
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        Activity host = AppTestSupport.host();
        ARouterBean route = MeditationTestSupport.appRoute("playground", 301, 3001L, 22);
        ActivityPlay play = AppTestSupport.open(host, MeditationTestSupport.finishingDownloads(host, () -> {
            ExtendUtilFunsKt.byARouter(host, route);
            try {
                AppTestSupport.await(() -> route.getSpecial() instanceof ClipPopM && !DownHelper.INSTANCE.getListDown().isEmpty());
                // Each failure is tried again, the third one for the last time.
                for (int failure = 1; failure <= 3; failure++) {
                    // Each failure must queue exactly one new request before the next failure is
                    // made.
                    int queued = shadowOf(manager).getRequestCount();
                    MeditationTestSupport.failQueuedDownloads();
                    AppTestSupport.await(() -> shadowOf(manager).getRequestCount() == queued + 1);
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // After three failures the pop is still up; the try after them is the one that ends
            // and opens the player.
            assertTrue(((ClipPopM) route.getSpecial()).isShowing());
        }), ActivityPlay.class);
        ARouterParamBean params = (ARouterParamBean) play.getIntent().getSerializableExtra("ARouterParamBean");
        assertEquals(Long.valueOf(3001), params.getPeriodId());
    }

    /** A series (parentBusinessType 26) with nothing to play: its download pop closes and no player opens. */
    @Test
    public void aSeriesWithoutPeriodsClosesItsDownloadPop() throws Exception {
        AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        ARouterBean route = MeditationTestSupport.appRoute("playground", 303, null, 26);
        // The route's params also get parentBusinessType 26, the series case this test covers.
        route.getExtra().getParams().setParentBusinessType(26);
        ExtendUtilFunsKt.byARouter(host, route);
        AppTestSupport.await(() -> route.getSpecial() instanceof ClipPopM);
        View pop = ((ClipPopM) route.getSpecial()).getContentView();
        // Both the closed state and the view's detachment are awaited, so the pop is gone from the
        // window, not only marked closed.
        AppTestSupport.await(() -> !((ClipPopM) route.getSpecial()).isShowing() && !pop.isAttachedToWindow());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** The focused home screen shows the clipboard's ticket pop (a pop that came before the window's focus is tried again a second later). */
    private static void ticketPopShows(BaseMainActivity main) throws Exception {
        // The window's focus is given directly; the pop that waited for it is then tried again.
        main.onWindowFocusChanged(true);
        AppTestSupport.await(() -> {
            // Each poll moves the main looper on one second, so a pop held back before focus gets
            // its second try.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            PopPriorityBean pop = main.getOnPopPriorityBean();
            // The screen's current pop must be a TicketClipPop and showing; a null pop keeps the
            // poll going.
            return pop != null && pop.getPop() instanceof TicketClipPop && pop.getPop().isShowing();
        });
    }
}

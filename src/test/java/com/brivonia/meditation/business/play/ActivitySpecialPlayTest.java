package com.brivonia.meditation.business.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.meditation.ViewIds;
import com.brivonia.meditation.business.play.manage.ManagePlay;
import com.brivonia.meditation.business.play.manage.ServicePlay;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.ARouterBean;
import com.melrenia.des.common.model.ARouterParamBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The series player (/meditation/ActivitySpecialPlay): a route of business type 26 loads its periods and its own sounds; the first sound plays, another sound page plays its own. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySpecialPlayTest {

    @Before
    @After
    public void forgetDownloads() throws InterruptedException {
        ManagePlay.INSTANCE.stopService();
        MeditationTestSupport.awaitBackgroundStoring();
        MeditationTestSupport.forgetDownloads();
    }

    /** The series 302 opened by its route (business type 26), its play service started as the system starts it. */
    private static ActivitySpecialPlay openSeries() throws Exception {
        return openSeries(false);
    }

    /** focusedFirst: the screen gets the window focus before its play service is up. */
    private static ActivitySpecialPlay openSeries(boolean focusedFirst) throws Exception {
        AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        ARouterBean route = MeditationTestSupport.appRoute("playground", 302, null, 26);
        route.getExtra().getParams().setParentBusinessType(26);
        route.getExtra().getParams().setParentMeditationId(302L);
        ActivitySpecialPlay play = AppTestSupport.open(host,
                MeditationTestSupport.finishingDownloads(host, () -> ExtendUtilFunsKt.byARouter(host, route)),
                ActivitySpecialPlay.class);
        if (focusedFirst) play.onWindowFocusChanged(true);
        Robolectric.buildService(ServicePlay.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        return play;
    }

    /** The background sound plays once its download is done. */
    private static void soundPlays(long bgmId) throws InterruptedException {
        AppTestSupport.await(() -> {
            MeditationTestSupport.finishQueuedDownloads();
            return ManagePlay.INSTANCE.isReady() && ManagePlay.INSTANCE.getBackgroundPeriod().getPeriodId() == bgmId;
        });
    }

    @Test
    public void seriesRouteOpensTheSeriesPlayerWithItsPeriodsAndPlaysItsFirstSound() throws Exception {
        ActivitySpecialPlay play = openSeries();
        String config = ((ARouterParamBean) play.getIntent().getSerializableExtra("ARouterParamBean")).getConfig();
        assertTrue(config, config.contains("3101") && config.contains("3901"));
        // The first sound page's sound is fetched and plays.
        soundPlays(3901);
    }

    @Test
    public void theSeriesPagesThroughItsOwnSoundsOnly() throws Exception {
        // The server holds three sounds: 雨声 and 海浪 of the series 302, 鸟鸣 of meditation 301.
        ActivitySpecialPlay play = openSeries();
        assertEquals(2, ((ViewPager) play.findViewById(ViewIds.viewpager_play_bg)).getAdapter().getCount());
    }

    @Test
    public void swipingToTheNextSoundPagePlaysThatSound() throws Exception {
        ActivitySpecialPlay play = openSeries();
        soundPlays(3901);
        ((ViewPager) play.findViewById(ViewIds.viewpager_play_bg)).setCurrentItem(1);
        soundPlays(3902);
    }

    /** The sound panel opens when the screen gets focus and again once the periods are set up (2 s on): the screen under it stays. */
    @Test
    public void thePanelOpenedAgainLeavesTheScreenUnderIt() throws Exception {
        ActivitySpecialPlay play = openSeries(true);
        soundPlays(3901);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull(play.findViewById(ViewIds.viewpager_play_bg));
    }
}

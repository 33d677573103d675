package com.brivonia.meditation.business.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brivonia.meditation.MeditationTestSupport;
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

/** The series player (/meditation/ActivitySpecialPlay): a route of business type 26 loads its periods and sounds, and the first sound plays. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySpecialPlayTest {

    @Before
    @After
    public void forgetDownloads() {
        ManagePlay.INSTANCE.stopService2();
        MeditationTestSupport.forgetDownloads();
    }

    @Test
    public void seriesRouteOpensTheSeriesPlayerWithItsPeriodsAndPlaysItsFirstSound() throws Exception {
        AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        ARouterBean route = MeditationTestSupport.appRoute("playground", 302, null, 26);
        route.getExtra().getParams().setParentBusinessType(26);
        route.getExtra().getParams().setParentMeditationId(302L);
        ActivitySpecialPlay play = AppTestSupport.open(host,
                MeditationTestSupport.finishingDownloads(host, () -> ExtendUtilFunsKt.byARouter(host, route)),
                ActivitySpecialPlay.class);
        String config = ((ARouterParamBean) play.getIntent().getSerializableExtra("ARouterParamBean")).getConfig();
        assertTrue(config, config.contains("3101") && config.contains("3901"));
        // The system starts the play service the screen asked for; the first sound page's sound is fetched and plays.
        Robolectric.buildService(ServicePlay.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        AppTestSupport.await(() -> {
            MeditationTestSupport.finishQueuedDownloads();
            return ManagePlay.INSTANCE.isReady();
        });
        assertEquals(Long.valueOf(3901), ManagePlay.INSTANCE.getBackgroundPeriod().getPeriodId());
    }
}

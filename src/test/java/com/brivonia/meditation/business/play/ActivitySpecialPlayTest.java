package com.brivonia.meditation.business.play;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.ARouterBean;
import com.melrenia.des.common.model.ARouterParamBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The series player (/meditation/ActivitySpecialPlay): a route of business type 26 loads its periods and sounds. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySpecialPlayTest {

    @Before
    @After
    public void forgetDownloads() {
        MeditationTestSupport.forgetDownloads();
    }

    @Test
    public void seriesRouteOpensTheSeriesPlayerWithItsPeriodsAndSounds() throws Exception {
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
    }
}

package com.brivonia.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivonia.meditation.business.play.ActivityPlay;
import com.brivonia.meditation.view.pop.TicketClipPop;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.ARouterParamBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;
import com.melrenia.des.utils.PopPriorityBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main app's way into meditation: route action "app" and the home pops, through /meditation/Open. */
@RunWith(RobolectricTestRunner.class)
public class MedicatonProviderImplTest {

    @Before
    @After
    public void forgetDownloads() {
        MeditationTestSupport.forgetDownloads();
    }

    @Test
    public void playgroundRouteDownloadsThePeriodThenOpensThePlayer() throws Exception {
        AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        ActivityPlay play = AppTestSupport.open(host,
                MeditationTestSupport.finishingDownloads(host, () -> ExtendUtilFunsKt.byARouter(host, MeditationTestSupport.appRoute("playground", 301, 3001L, 22))),
                ActivityPlay.class);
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
        assertEquals(Long.valueOf(3001), params.getPeriodId());
    }

    @Test
    public void homePopOffersTheMeditationAsTicket() throws Exception {
        AppTestSupport.server();
        Activity host = AppTestSupport.host();
        PopPriorityBean pop = new PopPriorityBean();
        PopPriorityBean[] answered = new PopPriorityBean[1];
        ARouterUtil.INSTANCE.getMedicationProvider()
                .getMedicationPop(host, MeditationTestSupport.appRoute("playground", 301, 3001L, 22), pop)
                .subscribe(p -> answered[0] = p, e -> { throw new AssertionError(e); });
        AppTestSupport.await(() -> answered[0] != null);
        assertTrue(answered[0].getPop() instanceof TicketClipPop);
        assertEquals(Integer.valueOf(100), answered[0].getPriorityQueue());
    }
}

package com.brivonia.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivonia.meditation.view.pop.TicketClipPop;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.utils.PopPriorityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main app's way into meditation through /meditation/Open: the home pops. */
@RunWith(RobolectricTestRunner.class)
public class MedicatonProviderImplTest {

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

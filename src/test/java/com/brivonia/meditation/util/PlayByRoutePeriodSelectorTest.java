/*
 * The tests hand PlayByRoutePeriodSelector a made-up period list and read back the period id it
 * writes into the route's params. The route is a series route of meditation 302, business type 26,
 * that names no period, so the selector has to choose one. The result is read from the route,
 * which the invocation changes in place.
 */
package com.brivonia.meditation.util;

import static org.junit.Assert.assertEquals;

import com.brivonia.meditation.MeditationTestSupport;
import com.melrenia.des.base.BaseResult;
import com.melrenia.des.common.model.ARouterBean;
import com.melrenia.des.common.model.PeriodMeditionBean;
import com.melrenia.des.common.model.VipUserBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which period a series route plays when it names none: the one last played, else the final one. */
@RunWith(RobolectricTestRunner.class)
public class PlayByRoutePeriodSelectorTest {

    /**
     * Each period carries only its id and its last-play flag, the two fields the choice rests on.
     */
    private static PeriodMeditionBean period(long id, boolean lastPlay) {
        PeriodMeditionBean p = new PeriodMeditionBean();
        p.setPeriodId(id);
        p.setLastPlay(lastPlay);
        return p;
    }

    @Test
    public void seriesResumesTheLastPlayedPeriod() {
        ARouterBean route = MeditationTestSupport.appRoute("playground", 302, null, 26);
        BaseResult<List<PeriodMeditionBean>> list = new BaseResult<>();
        list.setData(Arrays.asList(period(3101, false), period(3102, true), period(3103, false)));
        // The VIP result is empty and the first argument is true; only the list's flags vary
        // between the tests.
        new PlayByRoutePeriodSelector(true, route, new BaseResult<VipUserBean>()).invoke(list);
        assertEquals(Long.valueOf(3102), route.getExtra().getParams().getPeriodId());
    }

    @Test
    public void seriesNeverPlayedStartsAtItsFinalPeriod() {
        ARouterBean route = MeditationTestSupport.appRoute("playground", 302, null, 26);
        BaseResult<List<PeriodMeditionBean>> list = new BaseResult<>();
        list.setData(Arrays.asList(period(3101, false), period(3102, false)));
        // With no flag set, the last element, 3102, is chosen.
        new PlayByRoutePeriodSelector(true, route, new BaseResult<VipUserBean>()).invoke(list);
        assertEquals(Long.valueOf(3102), route.getExtra().getParams().getPeriodId());
    }
}

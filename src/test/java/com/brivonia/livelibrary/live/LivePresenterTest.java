/*
 * Unit tests for LivePresenter.mergeLotteryLists, LiveFunsKt.getCurrentRemainTime and
 * RecommendBizListOnResult. The merge is fed the lottery records and the running lottery, each
 * wrapped in a BaseResult, plus a time, and fills a LiveinfoBean whose current, joined and last
 * lotteries and time left are then checked.
 */
package com.brivonia.livelibrary.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.brivonia.livelibrary.LiveFunsKt;
import com.brivonia.livelibrary.model.LiveRecommendBean;
import com.melrenia.des.base.BaseResult;
import com.melrenia.des.common.model.LiveinfoBean;
import com.melrenia.des.common.model.LotteryDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** The lottery rules the room rests on: how the records and the running lottery are merged, and the time left; and the goods list handed on to its callback. */
@RunWith(RobolectricTestRunner.class)
public class LivePresenterTest {

    private static LotteryDetailBean lottery(String id, String state) {
        LotteryDetailBean bean = new LotteryDetailBean();
        bean.setId(id);
        bean.setLotteryState(state);
        return bean;
    }

    /**
     * Wraps data the way these tests feed the merge, with code "1".
     */
    private static <T> BaseResult<T> result(T data) {
        BaseResult<T> result = new BaseResult<>();
        result.setCode("1");
        result.setData(data);
        return result;
    }

    @Test
    public void theRunningLotteryBecomesCurrentAndItsRecordTheJoinedOne() {
        LiveinfoBean info = new LiveinfoBean();
        LotteryDetailBean drawn = lottery("1", "3");
        LotteryDetailBean joined = lottery("2", "2");
        // Same id, 2, as the joined record but a separate object, so assertSame shows which bean
        // each slot receives.
        LotteryDetailBean running = lottery("2", "2");
        running.setRemainTime(90_000L);
        List<LotteryDetailBean> records = Arrays.asList(drawn, joined);

        // The time 1,000 plus the running lottery's 90,000 remaining gives its end time of 91,000.
        new LivePresenter(null).mergeLotteryLists(result(records), result(running), 1_000L, info);

        assertSame(running, info.getCurrentLotteryDetail());
        assertEquals(Long.valueOf(91_000L), running.getEndTimeLong());
        assertSame(joined, info.getJoinLotteryDetail());
        // The drawn record, state 3, becomes the last lottery.
        assertSame(drawn, info.getLastLotteryDetail());
        assertEquals(90_000L, LiveFunsKt.getCurrentRemainTime(info));
    }

    @Test
    public void withoutARunningLotteryNothingIsCurrentOrLeft() {
        LiveinfoBean info = new LiveinfoBean();
        // No running lottery: the server's "data": null reaches the merge as its text (onMapResult keeps it).
        new LivePresenter(null).mergeLotteryLists(result(Arrays.asList(lottery("1", "3"))), result("null"), 1_000L, info);

        // With no running lottery, neither current nor joined is set and the time left is 0,
        // although a drawn record exists.
        assertNull(info.getCurrentLotteryDetail());
        assertNull(info.getJoinLotteryDetail());
        assertEquals(0L, LiveFunsKt.getCurrentRemainTime(info));
    }

    @Test
    public void theRecommendAdapterHandsOnTheReceivedList() {
        List<LiveRecommendBean> list = Arrays.asList(new LiveRecommendBean());
        // A one-slot array lets the lambda store what the callback receives; assertSame then shows
        // the list itself is handed on.
        Object[] got = {null};
        new RecommendBizListOnResult(l -> { got[0] = l; return Unit.INSTANCE; }).invoke(result(list));
        assertSame(list, got[0]);
    }
}

/*
 * Builds one small course by hand and checks which of its periods
 * VoiceManage.INSTANCE.findPlayList returns for an audio or a video request. The period helper
 * makes each period, the course helper puts five of them together, and the ids helper reduces a
 * result to period ids so it can be compared. Each test starts from a fresh course, so adding
 * periods or parent ids in one test cannot change another.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service;

import static org.junit.Assert.assertEquals;

import com.melrenia.des.common.model.CourseDetailBean;
import com.melrenia.des.common.model.JsCallPlayBean;
import com.melrenia.des.common.model.PeriodBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Which periods a course's playlist holds: online, unlocked, of the player's media, and free unless bought. */
@RunWith(RobolectricTestRunner.class)
public class VoiceManagePlayListTest {

    /**
     * The free argument is 1 for free and 0 for paid, and status is 1 for online and 0 for
     * offline, as the fixture's comments use them; the ordinal is set to the id, so the periods
     * sort in id order.
     */
    private static PeriodBean period(long id, int mediaType, int free, boolean locked, int status) {
        PeriodBean p = new PeriodBean();
        p.setPeriodId(id);
        p.setMediaType(mediaType);
        p.setFree(free);
        p.setLocked(locked);
        p.setStatus(status);
        p.setOrdinal((int) id);
        return p;
    }

    /**
     * Each of periods 2 to 5 differs from period 1 in exactly one field, so each one tests a
     * single rule; the bought flag is passed on through setBuyed.
     */
    private static CourseDetailBean course(boolean bought) {
        List<PeriodBean> periods = new ArrayList<>();
        periods.add(period(1, 2, 1, false, 1));   // free audio
        periods.add(period(2, 2, 0, false, 1));   // paid audio
        periods.add(period(3, 2, 1, true, 1));    // free but locked
        periods.add(period(4, 2, 1, false, 0));   // free but offline
        periods.add(period(5, 1, 1, false, 1));   // free video
        CourseDetailBean detail = new CourseDetailBean();
        detail.setPeriods(periods);
        detail.setBuyed(bought);
        return detail;
    }

    /**
     * Keeps the result's order, so the tests that do not depend on order sort the ids before
     * comparing.
     */
    private static List<Long> ids(List<PeriodBean> list) {
        List<Long> out = new ArrayList<>();
        for (PeriodBean p : list) out.add(p.getPeriodId());
        return out;
    }

    @Test
    public void audioListKeepsOnlineUnlockedFreePeriodsUntilBought() {
        JsCallPlayBean audio = new JsCallPlayBean();
        // The JsCallPlayBean is left unset here. Without a purchase only period 1 is kept: period
        // 2 is paid, 3 is locked, 4 is offline and 5 is video.
        assertEquals(List.of(1L), ids(VoiceManage.INSTANCE.findPlayList(course(false), false, audio)));
        List<PeriodBean> bought = VoiceManage.INSTANCE.findPlayList(course(true), false, audio);
        assertEquals(2, bought.size());
        // A purchase lets the paid period 2 in; the ids are sorted because the returned order is
        // not part of what is checked.
        assertEquals(List.of(1L, 2L), ids(bought).stream().sorted().toList());
        // Every kept period carries the list's size as sizeTotal, which is 2 here.
        for (PeriodBean p : bought) assertEquals(2, p.getSizeTotal());
    }

    /** Video lists keep video periods (mediaType 1, or 6 with a duration). */
    @Test
    public void videoListKeepsVideoPeriods() {
        JsCallPlayBean video = new JsCallPlayBean();
        video.setVideo(true);
        CourseDetailBean detail = course(false);
        // Period 6 has mediaType 6 but no duration, so it is dropped; period 7, with a duration of
        // 300, is kept alongside the mediaType 1 period 5.
        detail.getPeriods().add(period(6, 6, 1, false, 1));
        PeriodBean timed = period(7, 6, 1, false, 1);
        timed.setDuration(300);
        detail.getPeriods().add(timed);
        assertEquals(List.of(5L, 7L), ids(VoiceManage.INSTANCE.findPlayList(detail, false, video)).stream().sorted().toList());
    }

    /** A course of type 11 plays only the periods under the asked-for period's parent. */
    @Test
    public void courseType11ListKeepsThePeriodsOfOneParent() {
        // The course is bought, so the paid period 2 passes the free rule and only the parent
        // filter decides.
        CourseDetailBean detail = course(true);
        detail.setCourseType("11");
        // Period 2 gets parent 20 and all the others get 10, so asking for period 2 must return
        // period 2 alone.
        for (PeriodBean p : detail.getPeriods()) p.setParentId(p.getPeriodId() == 2 ? 20L : 10L);
        JsCallPlayBean audio = new JsCallPlayBean();
        audio.setPeriodId(2L);
        assertEquals(List.of(2L), ids(VoiceManage.INSTANCE.findPlayList(detail, false, audio)));
    }
}

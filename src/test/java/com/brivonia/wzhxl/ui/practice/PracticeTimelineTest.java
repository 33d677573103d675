/*
 * Builds a PracticeModel with two timeline points and drives launchNextPoint directly, without a
 * screen. Finishing a point at the model's current time marks it clicked and ended at that time.
 * It also schedules the next point at that time plus the next point's display interval, and
 * finishing the last point wraps back to the first.
 */
package com.brivonia.wzhxl.ui.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.model.TimeLinePointBean;
import com.brivonia.wzhxl.model.VideoConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guided practice's timeline: finishing a point schedules the next one, and the last loops back. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTimelineTest {
    /**
     * The display interval lives on the config, and it is the offset added when this point is
     * scheduled as the next one.
     */
    private static TimeLinePointBean point(String key, int interval) {
        VideoConfigBean config = new VideoConfigBean();
        config.setKey(key);
        config.setDisplayInterval(interval);
        TimeLinePointBean p = new TimeLinePointBean();
        p.setKey(key);
        p.setConfig(config);
        return p;
    }

    @Test
    public void finishingAPointShowsTheNextAfterItsIntervalAndTheLastLoopsBack() {
        PracticeModel model = new PracticeModel();
        TimeLinePointBean first = point(PracticeModel.Companion.getCONFIG_KEY_1(), 5);
        TimeLinePointBean second = point(PracticeModel.Companion.getCONFIG_KEY_2(), 8);
        model.getTimelinePoints().add(first);
        model.getTimelinePoints().add(second);

        model.setCurrentTime(30);
        PracticeComposeKt.launchNextPoint(first, model);
        AppTestSupport.idle();
        assertTrue(first.isClick());
        assertEquals(Long.valueOf(30), first.getEndTime());
        // 30 plus the second point's interval of 8 gives 38.
        assertEquals(Long.valueOf(38), second.getShowTime());
        assertTrue(second.isShow());
        assertSame(second, model.getTimelinePointLiveData().getValue());

        model.setCurrentTime(50);
        PracticeComposeKt.launchNextPoint(second, model);
        AppTestSupport.idle();
        // It wraps to the first point: 50 plus that point's interval of 5 gives 55.
        assertEquals(Long.valueOf(55), first.getShowTime());
        assertSame(first, model.getTimelinePointLiveData().getValue());
    }
}

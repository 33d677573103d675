/*
 * ToPlayObserver receives download progress through update, as a MessageEvent with code 270
 * carrying a VoiceStateBean. Whether it opened the player is read from the next activity the
 * application was asked to start. The first update, with one of two files half done, must start
 * nothing. After that same file bean is marked complete, the second update starts ActivityPlay.
 */
package com.brivonia.meditation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.meditation.business.play.ActivityPlay;
import com.melrenia.des.common.model.ARouterBean;
import com.melrenia.des.common.model.JsCallBean;
import com.melrenia.des.common.model.MarketConfigBean;
import com.melrenia.des.common.model.PeriodMeditionBean;
import com.melrenia.des.common.model.VoiceStateBean;
import com.melrenia.des.utils.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import kotlin.jvm.internal.Ref;

/** Download state: the player opens only once every file of the route is complete. */
@RunWith(RobolectricTestRunner.class)
public class ToPlayObserverTest {

    /**
     * A file counts as complete when its progress equals its size, as 100 of 100 does; 50 of 100
     * does not.
     */
    private static PeriodMeditionBean file(long periodId, long done, long size) {
        PeriodMeditionBean p = new PeriodMeditionBean();
        p.setPeriodId(periodId);
        p.setCurrentProgress(done);
        p.setFileSize(size);
        return p;
    }

    @Test
    public void playerOpensWhenAllFilesAreDownloaded() {
        Application app = RuntimeEnvironment.getApplication();
        ARouterBean route = MeditationTestSupport.appRoute("playground", 301, 3001L, 22);
        // The observer takes the market config inside a Kotlin Ref.ObjectRef, so the test wraps an
        // empty one.
        Ref.ObjectRef<MarketConfigBean> market = new Ref.ObjectRef<>();
        market.element = new MarketConfigBean();
        ToPlayObserver observer = new ToPlayObserver(route, false, market, app);
        JsCallBean downloads = new JsCallBean();
        downloads.getMapProgressPeriod().add(file(3001, 100, 100));
        PeriodMeditionBean second = file(3002, 50, 100);
        // The list holds the bean itself, so later changes to second are seen by the next update.
        downloads.getMapProgressPeriod().add(second);
        VoiceStateBean state = new VoiceStateBean();
        // The download state travels in the unionid field of the state bean.
        state.setUnionid(downloads);

        observer.update(null, new MessageEvent(270, state));
        // Idling runs anything the observer posted to the main looper before the check.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same object is completed in place; the list and the state are not rebuilt.
        second.setCurrentProgress(100L);
        observer.update(null, new MessageEvent(270, state));
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity returns and removes the intent, and here it must name
        // ActivityPlay.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPlay.class.getName(), started.getComponent().getClassName());
    }
}

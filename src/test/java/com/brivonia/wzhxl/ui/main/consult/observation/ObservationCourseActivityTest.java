/*
 * Opens ObservationCourseActivity through the ARouterUtil route, with a course and period built by
 * CoursesTestSupport.play, and checks the screen it opens. One test waits for the asked-for
 * period's title in the nav bar. The other takes the pager's first page as a text page and reads
 * the web address handed to its H5 fragment. Both tests start signed in, and the shared player is
 * reset after each test.
 */
package com.brivonia.wzhxl.ui.main.consult.observation;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.main.consult.detail.CoursesTestSupport;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage;
import com.melrenia.des.base.BaseViewPagerAdapter;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.H5ParamBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Observation course (/main/ObservationCourseActivity): the course's periods become pages (audio, video or text), opened at the asked-for one. */
@RunWith(RobolectricTestRunner.class)
public class ObservationCourseActivityTest {

    /**
     * VoiceManage.INSTANCE outlives a single test, and the text-mode flag set by the text period
     * would otherwise carry over into later tests.
     */
    @After
    public void resetPlayer() {
        CoursesTestSupport.resetPlayer();
    }

    @Test
    public void opensAtTheAskedPeriod() throws Exception {
        AppTestSupport.signedIn();
        // Course 101, period 1001; the title is awaited because the course loads after the screen
        // opens.
        ObservationCourseActivity course = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openObservationCourse(CoursesTestSupport.play("101", 1001L), 0, false),
                ObservationCourseActivity.class);
        TextView title = course.findViewById(R.id.tv_navbar_title);
        AppTestSupport.await(() -> "什么是情绪".contentEquals(title.getText()));
    }

    /** A text period (mediaType 3) is a manuscript page: the web page of that period, the player in text mode. */
    @Test
    public void aTextPeriodShowsItsManuscript() throws Exception {
        AppTestSupport.signedIn();
        ObservationCourseActivity course = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openObservationCourse(CoursesTestSupport.play("103", 3001L), 0, false),
                ObservationCourseActivity.class);
        ViewPager pager = course.findViewById(R.id.viewpager_course_ob);
        AppTestSupport.await(() -> pager.getAdapter() != null);
        // The cast fails the test if the first page was built as an audio or video page instead of
        // a text page.
        FragmentCourseText page = (FragmentCourseText) ((BaseViewPagerAdapter) pager.getAdapter()).getItem(0);
        // The H5 fragment is created after the page itself, so it is awaited before its arguments
        // are read.
        AppTestSupport.await(() -> page.getH5Fragment() != null);
        String url = ((H5ParamBean) page.getH5Fragment().getArguments().getSerializable("intent_param")).getUrl();
        // The address must carry businessType=1 and the same period and course ids that were
        // passed to the route.
        assertTrue(url, url.contains("#/observationManuscript?businessType=1&periodId=3001&courseId=103"));
        assertTrue(VoiceManage.INSTANCE.isTextCourse());
    }
}

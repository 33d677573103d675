package com.brivonia.wzhxl.ui.main.consult.observation;

import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.main.consult.detail.CoursesTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Observation course (/main/ObservationCourseActivity): the course's periods become pages, opened at the asked-for one. */
@RunWith(RobolectricTestRunner.class)
public class ObservationCourseActivityTest {

    @After
    public void resetPlayer() {
        CoursesTestSupport.resetPlayer();
    }

    @Test
    public void opensAtTheAskedPeriod() throws Exception {
        AppTestSupport.signedIn();
        ObservationCourseActivity course = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openObservationCourse(CoursesTestSupport.play("101", 1001L), 0, false),
                ObservationCourseActivity.class);
        TextView title = course.findViewById(R.id.tv_navbar_title);
        AppTestSupport.await(() -> "什么是情绪".contentEquals(title.getText()));
    }
}

package com.brivonia.wzhxl.ui.main.consult.detail.play;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ui.main.consult.detail.CoursesTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.JsCallPlayBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Video course player (/main/PlayCourseActivity): a course whose pre-class notice is not done asks for it first. */
@RunWith(RobolectricTestRunner.class)
public class PlayCourseActivityTest {

    @After
    public void resetPlayer() {
        CoursesTestSupport.resetPlayer();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void preClassNoticeGateShowsBeforeStudy() throws Exception {
        AppTestSupport.signedIn();
        JsCallPlayBean bean = CoursesTestSupport.play("102", 2001L);
        bean.setVideo(true);
        CoursesTestSupport.allowNotifications();
        PlayCourseActivity player = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openPlayCourse(bean, 0, false), PlayCourseActivity.class);
        CoursesTestSupport.startedService();
        AppTestSupport.await(() -> {
            for (Fragment f : player.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null
                        && shows(f.getView(), "开启学习前，请先完成【课前须知】")) return true;
            }
            return false;
        });
    }
}

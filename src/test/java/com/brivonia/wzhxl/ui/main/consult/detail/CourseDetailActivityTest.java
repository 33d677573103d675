package com.brivonia.wzhxl.ui.main.consult.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceService;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Course detail (/main/CourseDetail): the audio course 101 from its free period 1001. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    @After
    public void resetPlayer() {
        CoursesTestSupport.resetPlayer();
    }

    private static CourseDetailActivity open() throws Exception {
        CoursesTestSupport.allowNotifications();
        CourseDetailActivity detail = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openCourseDetail(CoursesTestSupport.play("101", 1001L), 0), CourseDetailActivity.class);
        CoursesTestSupport.startedService();
        TextView title = detail.findViewById(R.id.tv_consult_title);
        AppTestSupport.await(() -> "什么是情绪".contentEquals(title.getText()));
        return detail;
    }

    @Test
    public void unboughtCourseOffersOnlyItsFreePeriodAndNoDownload() throws Exception {
        AppTestSupport.signedIn();
        CourseDetailActivity detail = open();
        assertEquals(1, VoiceManage.INSTANCE.currentPlayList().size());
        AppTestSupport.click(detail, R.id.lin_consult_down);
        AppTestSupport.await(() -> "好听吗？购买后才可下载哦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void boughtCourseOffersEveryPeriodAndNextMovesOn() throws Exception {
        StubServer server = AppTestSupport.signedIn("13800000031");
        server.setPurchased(CoursesTestSupport.userId(server, "13800000031"), "101");
        CourseDetailActivity detail = open();
        assertEquals(3, VoiceManage.INSTANCE.currentPlayList().size());
        AppTestSupport.click(detail, R.id.img_consult_next);
        TextView title = detail.findViewById(R.id.tv_consult_title);
        AppTestSupport.await(() -> "情绪的来源".contentEquals(title.getText()));
    }

    /** The notification's play button pauses the playing course in the audio service, and plays it again. */
    @Test
    public void notificationPlayButtonPausesAndResumes() throws Exception {
        AppTestSupport.signedIn();
        CoursesTestSupport.allowNotifications();
        CourseDetailActivity detail = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openCourseDetail(CoursesTestSupport.play("101", 1001L), 0), CourseDetailActivity.class);
        VoiceService service = CoursesTestSupport.startedService();
        AppTestSupport.await(() -> service.getPlayType() == 3);
        Intent play = new Intent(VoiceManage.INSTANCE.getACTION_PLAY()).setPackage(detail.getPackageName());
        detail.sendBroadcast(play);
        AppTestSupport.await(() -> service.getPlayType() == 4);
        detail.sendBroadcast(play);
        AppTestSupport.await(() -> service.getPlayType() == 3);
    }

    /** The speed and timer choices come from one popup; the buttons then name what was chosen. */
    @Test
    public void speedAndTimerChoicesShowOnTheirButtons() throws Exception {
        AppTestSupport.signedIn();
        CourseDetailActivity detail = open();
        TextView speed = detail.findViewById(R.id.tv_consult_speed);
        TextView timer = detail.findViewById(R.id.tv_consult_close);
        assertEquals("倍速", speed.getText().toString());
        assertEquals("定时关闭", timer.getText().toString());
        AppTestSupport.click(detail, R.id.lin_consult_speed);
        choose(detail, R.id.rl_speed_16);
        assertEquals("1.5倍速", speed.getText().toString());
        AppTestSupport.click(detail, R.id.lin_consult_close);
        choose(detail, R.id.rl_speed_10);
        assertEquals("已定时", timer.getText().toString());
        assertEquals(1, VoiceManage.INSTANCE.getCloseTime());
    }

    private static void choose(CourseDetailActivity detail, int id) {
        CoursesTestSupport.popupView(detail, id).performClick();
        AppTestSupport.idle();
    }
}

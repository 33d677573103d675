package com.brivonia.wzhxl.ui.main.consult.detail.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.main.consult.detail.CoursesTestSupport;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceService;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.JsCallPlayBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Video course player (/main/PlayCourseActivity): a course whose pre-class notice is not done asks for it first. */
@RunWith(RobolectricTestRunner.class)
public class PlayCourseActivityTest {

    @After
    public void resetPlayer() throws Exception {
        CoursesTestSupport.resetPlayer();
        CoursesTestSupport.forgetDownloads();
        AppTestSupport.server().set("courses", "id", "102", "isStart", "false");
        ExtendUtilFunsKt.getSpf().putFloat("spf_video_speed", 1f).commit();
    }

    /** Video course 102 for a user who has done its pre-class notice (the server says so), playing, with its settings popup open. */
    private static PlayCourseActivity openSettings(StubServer server) throws Exception {
        server.set("courses", "id", "102", "isStart", "true");
        JsCallPlayBean bean = CoursesTestSupport.play("102", 2001L);
        bean.setVideo(true);
        CoursesTestSupport.allowNotifications();
        PlayCourseActivity player = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openPlayCourse(bean, 0, false), PlayCourseActivity.class);
        VoiceService service = CoursesTestSupport.startedService();
        AppTestSupport.await(() -> service.getPlayType() == 3);
        player.getVideoplayview().findViewById(R.id.iv_video_setting).performClick();
        AppTestSupport.idle();
        return player;
    }

    /** Audio mode hides the video and shows the period's cover; the player keeps the mode. */
    @Test
    public void audioModeShowsTheCoverInsteadOfTheVideo() throws Exception {
        PlayCourseActivity player = openSettings(AppTestSupport.signedIn());
        CoursesTestSupport.popupView(player, R.id.tv_play_mode_voice).performClick();
        AppTestSupport.idle();
        assertEquals(20, VoiceManage.INSTANCE.getMode());
        assertEquals(View.VISIBLE, player.getVideoplayview().findViewById(R.id.iv_cover).getVisibility());
        assertEquals(View.INVISIBLE, player.getVideoplayview().findViewById(R.id.fra_video).getVisibility());
    }

    /** A speed chosen in the settings popup goes to the player, shows on the speed button and is kept for the next video. */
    @Test
    public void speedChoiceShowsOnTheSpeedButtonAndIsKept() throws Exception {
        PlayCourseActivity player = openSettings(AppTestSupport.signedIn());
        AppTestSupport.clickRow((RecyclerView) CoursesTestSupport.popupView(player, R.id.rv_speed), 5);
        assertEquals(2f, VoiceManage.INSTANCE.getPlaySpeed(), 0f);
        assertEquals("2X", ((TextView) player.getVideoplayview().findViewById(R.id.tv_video_speed)).getText().toString());
        assertEquals(2f, ExtendUtilFunsKt.getSpf().getFloat("spf_video_speed", 1f), 0f);
    }

    /** The settings popup's timer row lists the timer choices; 15 minutes is handed to the player's timer. */
    @Test
    public void timerRowSetsTheChosenTimer() throws Exception {
        PlayCourseActivity player = openSettings(AppTestSupport.signedIn());
        CoursesTestSupport.popupView(player, R.id.lin_play_time).performClick();
        AppTestSupport.idle();
        AppTestSupport.clickRow((RecyclerView) CoursesTestSupport.popupView(player, R.id.rv_couse_speed), 1);
        assertEquals(15, VoiceManage.INSTANCE.getCloseTime());
    }

    /** The playing period's length (540 s, read from the server's media file) shows beside the video's seek bar. */
    @Test
    public void playingVideoShowsItsLength() throws Exception {
        PlayCourseActivity player = openSettings(AppTestSupport.signedIn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("09:00", ((TextView) player.getVideoplayview().findViewById(R.id.tv_video_timelast)).getText().toString());
    }

    /** A bought video course's period is downloaded from the settings popup: its file goes to the system's download manager. */
    @Test
    public void boughtCourseDownloadQueuesThePeriodsFile() throws Exception {
        StubServer server = AppTestSupport.signedIn("13800000035");
        server.setPurchased(CoursesTestSupport.userId(server, "13800000035"), "102");
        PlayCourseActivity player = openSettings(server);
        CoursesTestSupport.popupView(player, R.id.lin_download_todown).performClick();
        AppTestSupport.await(() -> CoursesTestSupport.queued("files/seed/period-2001.mp3"));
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

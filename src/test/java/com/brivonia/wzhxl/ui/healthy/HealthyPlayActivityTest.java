package com.brivonia.wzhxl.ui.healthy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ShellTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.brivonia.wzhxl.ui.main.consult.detail.CoursesTestSupport;
import com.brivonia.wzhxl.ui.main.consult.detail.NotifyClickActivity;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceService;
import com.melrenia.des.common.model.JsCallPlayBean;
import com.melrenia.des.common.model.PeriodBean;
import com.melrenia.des.widget.views.CircularSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Healthy-play (/main/HealtyPlay): a playing healthy period (business type 35) opens from the notification and shows its time played; the speed steps through its choices. */
@RunWith(RobolectricTestRunner.class)
public class HealthyPlayActivityTest {

    @After
    public void resetPlayer() {
        CoursesTestSupport.resetPlayer();
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void notificationOpensThePlayingPeriodAndSpeedSteps() throws Exception {
        AppTestSupport.signedIn();
        JsCallPlayBean bean = CoursesTestSupport.play("101", 1001L);
        bean.setBusinessType(35);
        PeriodBean period = new PeriodBean();
        period.setPeriodId(1001L);
        period.setTitle("什么是情绪");
        bean.setPeriodBean(period);
        VoiceManage.INSTANCE.startPlay(bean);
        VoiceService service = CoursesTestSupport.startedService();
        AppTestSupport.await(() -> service.getPlayType() == 3);
        // The screen's ripple animates without end: frames run only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
        HealthyPlayActivity play = AppTestSupport.open(AppTestSupport.host(),
                () -> Robolectric.buildActivity(NotifyClickActivity.class).setup(), HealthyPlayActivity.class);
        assertEquals("什么是情绪", ((TextView) play.findViewById(R.id.tv_healthy_title)).getText().toString());
        // The player reports the time played each second: the elapsed time and the ring follow it.
        TextView time = play.findViewById(R.id.tv_play_time);
        CircularSeekBar ring = play.findViewById(R.id.circular_seekbar);
        float progress = ring.getProgress();
        ShellTestSupport.frames(() -> time.getText().toString().endsWith("/10:00") && ring.getProgress() > progress);
        TextView speed = play.findViewById(R.id.tv_healthy_speet);
        assertEquals("1.0X", speed.getText().toString());
        AppTestSupport.click(play, R.id.tv_healthy_speet);
        assertEquals("1.25X", speed.getText().toString());
        AppTestSupport.click(play, R.id.tv_healthy_speet);
        assertEquals("1.5X", speed.getText().toString());
    }

    /** A healthy period not yet playing, opened as the downloads page opens one (over the main screen): it starts, shows its title and pauses on the play tap; reopened while paused, it shows its time played and ring. */
    @Test
    public void aPeriodNotPlayingYetStartsAndPauses() throws Exception {
        AppTestSupport.signedIn();
        CoursesTestSupport.allowNotifications();
        JsCallPlayBean bean = CoursesTestSupport.play("101", 1001L);
        bean.setBusinessType(35);
        android.app.Activity main = ShellTestSupport.mainScreen();
        // The screen's ripple animates without end: frames run only as the test moves the clock (frames()).
        ShadowChoreographer.setPaused(true);
        HealthyPlayActivity play = AppTestSupport.open(main, () -> ARouterUtil.INSTANCE.openHealthyPlay(bean, 1), HealthyPlayActivity.class);
        VoiceService service = CoursesTestSupport.startedService();
        ShellTestSupport.frames(() -> service.getPlayType() == 3);
        TextView title = play.findViewById(R.id.tv_healthy_title);
        ShellTestSupport.frames(() -> "什么是情绪".contentEquals(title.getText()));
        CircularSeekBar ring = play.findViewById(R.id.circular_seekbar);
        ShellTestSupport.frames(() -> ring.getProgress() > 0);
        AppTestSupport.click(play, R.id.tv_healthy_play);
        assertFalse(VoiceManage.INSTANCE.isPlaying());
        HealthyPlayActivity again = AppTestSupport.open(main, () -> ARouterUtil.INSTANCE.openHealthyPlay(bean, 1), HealthyPlayActivity.class);
        TextView time = again.findViewById(R.id.tv_play_time);
        CircularSeekBar againRing = again.findViewById(R.id.circular_seekbar);
        ShellTestSupport.frames(() -> time.getText().toString().endsWith("/10:00") && againRing.getProgress() > 0);
    }
}

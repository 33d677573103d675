package com.brivonia.wzhxl.ui.healthy;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.main.consult.detail.CoursesTestSupport;
import com.brivonia.wzhxl.ui.main.consult.detail.NotifyClickActivity;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceService;
import com.melrenia.des.common.model.JsCallPlayBean;
import com.melrenia.des.common.model.PeriodBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Healthy-play (/main/HealtyPlay): a playing healthy period (business type 35) opens from the notification; the speed steps through its choices. */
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
        TextView speed = play.findViewById(R.id.tv_healthy_speet);
        assertEquals("1.0X", speed.getText().toString());
        AppTestSupport.click(play, R.id.tv_healthy_speet);
        assertEquals("1.25X", speed.getText().toString());
        AppTestSupport.click(play, R.id.tv_healthy_speet);
        assertEquals("1.5X", speed.getText().toString());
    }
}

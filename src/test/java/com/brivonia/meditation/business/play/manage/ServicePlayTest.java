package com.brivonia.meditation.business.play.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.ARouterParamBean;
import com.melrenia.des.common.model.PeriodMeditionBean;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The play service keeps playing in the background; the timer stops it and reports the period as finished. */
@RunWith(RobolectricTestRunner.class)
public class ServicePlayTest {

    @Test
    public void timerPausesPlaybackAndFinishesThePeriod() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ServicePlay service = Robolectric.setupService(ServicePlay.class);
        ManagePlay.INSTANCE.onServiceConnected(service);
        File audio = new File(RuntimeEnvironment.getApplication().getFilesDir(), "3001.mp3");
        audio.createNewFile();
        PeriodMeditionBean period = new PeriodMeditionBean();
        period.setPeriodId(3001L);
        period.setFilePath(audio.getPath());
        ARouterParamBean params = new ARouterParamBean();
        params.setMeditationId(301L);
        params.setPeriodId(3001L);

        ManagePlay.INSTANCE.playVoice(period, false, params, false);
        AppTestSupport.await(service::isPlaying);
        ManagePlay.INSTANCE.setDownProgress(3_000L);
        // The first tick counts at once, so one second later two of the three seconds are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(service.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(service.isPlaying());
        AppTestSupport.await(() -> server.find("playRecords", "path", "meditation/finishPeriod") != null);
    }
}

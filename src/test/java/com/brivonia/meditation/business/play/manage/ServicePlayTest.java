package com.brivonia.meditation.business.play.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivonia.meditation.business.play.ActivityPlay;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.ARouterParamBean;
import com.melrenia.des.common.model.PeriodMeditionBean;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The play service keeps playing in the background; the timer stops it and reports the period as finished; a looping period ends at the timed length. */
@RunWith(RobolectricTestRunner.class)
public class ServicePlayTest {

    /** The play service is a singleton's: none of another test plays on, and this one's stops. */
    @Before
    @After
    public void stopPlayback() {
        ManagePlay.INSTANCE.stopService2();
    }

    /** The service, bound as the player binds it, playing the free period 3001 of meditation 301. */
    private static ServicePlay playing() throws Exception {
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
        params.setBusinessType(22);
        ManagePlay.INSTANCE.playVoice(period, false, params, false);
        AppTestSupport.await(service::isPlaying);
        return service;
    }

    @Test
    public void timerPausesPlaybackAndFinishesThePeriod() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ServicePlay service = playing();
        ManagePlay.INSTANCE.setDownProgress(3_000L);
        // The first tick counts at once, so one second later two of the three seconds are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(service.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(service.isPlaying());
        AppTestSupport.await(() -> server.find("playRecords", "path", "meditation/finishPeriod") != null);
    }

    @Test
    public void reopeningTheLoopingPeriodEndsItAtTheTimedLength() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        playing();
        ManagePlay.INSTANCE.setDownProgress(60_000L);
        ManagePlay.INSTANCE.setLoop(true);
        ARouterParamBean params = new ARouterParamBean();
        params.setMeditationId(301L);
        params.setPeriodId(3001L);
        params.setBusinessType(22);
        Activity play = AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), ActivityPlay.class)
                .putExtra("ARouterParamBean", params));
        assertTrue(play.isFinishing());
        AppTestSupport.await(() -> server.find("playRecords", "playTime", "60000") != null);
    }
}

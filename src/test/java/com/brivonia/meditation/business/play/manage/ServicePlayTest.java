package com.brivonia.meditation.business.play.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.meditation.business.play.ActivityPlay;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.ARouterParamBean;
import com.melrenia.des.common.model.PeriodMeditionBean;
import com.melrenia.des.utils.BlueHelper;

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

/** The play service keeps playing in the background; its notification button pauses and resumes it; regained audio focus resumes only what the loss paused; the timer stops it and reports the period as finished; a looping period ends at the timed length. */
@RunWith(RobolectricTestRunner.class)
public class ServicePlayTest {

    /** The play service is a singleton's: none of another test plays on, and this one's stops with its storing. */
    @Before
    @After
    public void stopPlayback() throws InterruptedException {
        ManagePlay.INSTANCE.stopService();
        MeditationTestSupport.awaitBackgroundStoring();
    }

    /** The service, started as the system starts it for the player, playing the free period 3001 of meditation 301. */
    private static ServicePlay playing() throws Exception {
        ServicePlay service = Robolectric.buildService(ServicePlay.class).create().startCommand(0, 1).get();
        ARouterParamBean params = new ARouterParamBean();
        params.setMeditationId(301L);
        params.setPeriodId(3001L);
        params.setBusinessType(22);
        ManagePlay.INSTANCE.playVoice(downloaded3001(), false, params, false);
        AppTestSupport.await(service::isPlaying);
        return service;
    }

    /** The free period 3001 as a finished download leaves it: its audio file on the device. */
    public static PeriodMeditionBean downloaded3001() throws Exception {
        File audio = new File(RuntimeEnvironment.getApplication().getFilesDir(), "3001.mp3");
        audio.createNewFile();
        PeriodMeditionBean period = new PeriodMeditionBean();
        period.setPeriodId(3001L);
        period.setFilePath(audio.getPath());
        return period;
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
    public void notificationPlayButtonPausesAndResumesPlayback() throws Exception {
        AppTestSupport.signedIn();
        ServicePlay service = playing();
        Intent button = new Intent(ManagePlay.INSTANCE.getActionPlayPause());
        RuntimeEnvironment.getApplication().sendBroadcast(button);
        AppTestSupport.idle();
        assertFalse(service.isPlaying());
        RuntimeEnvironment.getApplication().sendBroadcast(button);
        AppTestSupport.idle();
        assertTrue(service.isPlaying());
    }

    @Test
    public void regainedAudioFocusResumesOnlyWhatTheLossPaused() throws Exception {
        AppTestSupport.signedIn();
        ServicePlay service = playing();
        PeriodMeditionBean rain = new PeriodMeditionBean();
        rain.setPeriodId(3901L);
        rain.setFilePath(new File(service.getFilesDir(), "3001.mp3").getPath());
        ManagePlay.INSTANCE.playVoice(rain, true, null, false);
        AppTestSupport.await(service::isBgmPlaying);
        // The user pauses the background sound; then another app takes the audio focus for a while.
        ManagePlay.INSTANCE.pauseWithBgm(true, true);
        BlueHelper.INSTANCE.getOnAudioFocusChange().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.isPlaying());
        BlueHelper.INSTANCE.getOnAudioFocusChange().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());
        assertFalse(service.isBgmPlaying());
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

    @Test
    public void seekInTheTimedLengthMovesTheTimersEnd() throws Exception {
        AppTestSupport.signedIn();
        ServicePlay service = playing();
        ManagePlay.INSTANCE.setDownProgress(60_000L);
        AppTestSupport.idle();
        ManagePlay.INSTANCE.seekTo(58_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(service.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(service.isPlaying());
    }
}

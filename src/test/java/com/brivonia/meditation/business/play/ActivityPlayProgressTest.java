package com.brivonia.meditation.business.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.meditation.ViewIds;
import com.brivonia.meditation.business.play.manage.ManagePlay;
import com.brivonia.meditation.business.play.manage.ServicePlay;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.ARouterParamBean;
import com.melrenia.des.common.model.PeriodMeditionBean;
import com.melrenia.des.widget.views.CircularSeekBar;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The audio player (/meditation/ActivityPlay) on period 3001 as its download leaves it: its length, and the time left of a timed meditation. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlayProgressTest {

    @Before
    @After
    public void noPlaybackLeft() throws InterruptedException {
        ManagePlay.INSTANCE.stopService();
        MeditationTestSupport.awaitBackgroundStoring();
    }

    /** The screen of that business type on period 3001, its service started by the system, playing the audio the server serves for the period, saved on the device. */
    private static ActivityPlay playingTheDownload(int businessType) throws Exception {
        AppTestSupport.signedIn(MeditationTestSupport.MOBILE);
        Application app = RuntimeEnvironment.getApplication();
        String url = AppTestSupport.get("wwyy/meditation/getPeriodPlayUrl?periodId=3001", null).getAsJsonObject("data").get("playUrl").getAsString();
        File audio = new File(app.getFilesDir(), "3001.wav");
        try (InputStream in = new URL(url).openStream()) {
            Files.write(audio.toPath(), in.readAllBytes());
        }
        PeriodMeditionBean period = new PeriodMeditionBean();
        period.setPeriodId(3001L);
        period.setFilePath(audio.getPath());
        ARouterParamBean route = new ARouterParamBean();
        route.setMeditationId(301L);
        route.setPeriodId(3001L);
        route.setBusinessType(businessType);
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(new Intent(app, ActivityPlay.class).putExtra("ARouterParamBean", route));
        ServicePlay service = Robolectric.buildService(ServicePlay.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        ManagePlay.INSTANCE.playVoice(period, false, route, false);
        AppTestSupport.await(service::isPlaying);
        return play;
    }

    /** The ring and the time line show the period's length (its file is ten minutes of audio), and how far it has played. */
    @Test
    public void theDownloadedPeriodShowsItsLengthAndTheTimePlayed() throws Exception {
        ActivityPlay play = playingTheDownload(22);
        TextView time = play.findViewById(ViewIds.tv_play_count);
        assertEquals("00:00/10:00", time.getText().toString());
        assertEquals(10 * 60 * 1000f, ((CircularSeekBar) play.findViewById(ViewIds.circular_seekbar)).getMax(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:03/10:00", time.getText().toString());
    }

    /** A timed meditation (type 27) counts the time left down while it plays. */
    @Test
    public void aTimedMeditationCountsDownWhilePlaying() throws Exception {
        ActivityPlay play = playingTheDownload(27);
        AppTestSupport.click(play, ViewIds.tv_play_center);
        // The timer wheel opens on 30 minutes.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(ViewIds.tv_time_sure).performClick();
        AppTestSupport.idle();
        TextView left = play.findViewById(ViewIds.tv_play_center);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("29:55", left.getText().toString());
    }
}

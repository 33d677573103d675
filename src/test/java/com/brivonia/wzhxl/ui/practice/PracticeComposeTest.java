package com.brivonia.wzhxl.ui.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.model.PracticeDetailBean;
import com.brivonia.wzhxl.ui.main.consult.PracticeBridgeTest;
import com.brivonia.wzhxl.ui.main.consult.WebActivity;
import com.melrenia.des.common.model.JsPracticeBean;
import com.melrenia.des.down.DownHelper;
import com.melrenia.des.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PracticeComposeTest {
    @Test
    public void feelingUnwellOnLeavingOpensTheCoolDownOfThatPractice() throws Exception {
        AppTestSupport.signedIn();
        PracticeDetailBean bean = new PracticeDetailBean();
        bean.setId("41");
        bean.setCourseId("7");
        bean.setType(2);
        // The screen DptrainEnterVideoHandler opens for a guided (type 2) practice.
        PracticeCompose practice = (PracticeCompose) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), PracticeCompose.class).putExtra("data", bean));

        // Back asks before leaving; the user picks the cool-down video.
        practice.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(PracticeTestSupport.clickText("感到不适，观看冷却视频"));
        assertTrue(practice.isFinishing());

        Intent next = shadowOf(practice).getNextStartedActivity();
        assertEquals(PracticeCoolDownCompose.class.getName(), next.getComponent().getClassName());
        PracticeDetailBean passed = (PracticeDetailBean) next.getSerializableExtra("data");
        assertEquals("41", passed.getId());
        assertEquals("7", passed.getCourseId());
        assertFalse(AppTestSupport.start(next).isFinishing());
    }

    /** How many dptrain-practice-abort events (1500) are posted while this test listens. */
    private int aborts;
    /** The page's web view, and what it was last told when the abort was posted. */
    private WebView web;
    private String toldOnAbort;

    /**
     * Runs after the page's own listener (registered before it): the page has answered the event by then. Other
     * app events may reach the page afterwards (from work still running, an earlier test's too), so its last URL is
     * read here.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event.getWhat() == 1500 && "dptrain-practice-abort".equals(((JsPracticeBean) event.getMsg()).getName())) {
            aborts++;
            toldOnAbort = shadowOf(web).getLastLoadedUrl();
        }
    }

    /** Back → 直接退出练习 closes the practice the #/dptrain page entered, and the page is told dptrain-practice-abort once. */
    @Test
    public void leavingAGuidedPracticeTellsThePageItWasAborted() throws Exception {
        AppTestSupport.signedIn();
        WebActivity page = PracticeBridgeTest.page();
        web = PracticeBridgeTest.webView(page);
        PracticeBridgeTest.call(web, "wwyyAppEventReceive", "{\"successCb\":\"appEvent\"}");
        PracticeCompose practice = AppTestSupport.open(page, () -> PracticeBridgeTest.call(web, "wwyyDptrainEnterVideo",
                "{\"params\":\"{\\\"practiceId\\\":\\\"42\\\",\\\"materialId\\\":\\\"301\\\",\\\"videoId\\\":0}\"}"), PracticeCompose.class);
        EventBus.getDefault().register(this);
        practice.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(PracticeTestSupport.clickText("直接退出练习"));
        EventBus.getDefault().unregister(this);
        assertTrue(practice.isFinishing());
        assertEquals(1, aborts);
        assertTrue(toldOnAbort, toldOnAbort.contains("appEvent({message:\"dptrain-practice-abort\""));
    }

    /**
     * The #/dptrain page queues practice 42's video and enters the practice before the download ends: the screen waits
     * at 0%, goes to 100% and plays once the file is in, shows the timeline's first point, plays on after Back →
     * 继续练习, and at the video's end the page is told dptrain-practice-end with the time practised.
     */
    @Test
    @Config(shadows = SpeakerInTime.class)
    public void aGuidedPracticeEnteredBeforeItsDownloadPlaysToItsEnd() throws Exception {
        AppTestSupport.signedIn();
        MeditationTestSupport.forgetDownloads();
        WebActivity page = PracticeBridgeTest.page();
        WebView web = PracticeBridgeTest.webView(page);
        PracticeBridgeTest.call(web, "wwyyAppEventReceive", "{\"successCb\":\"appEvent\"}");
        PracticeBridgeTest.call(web, "wwyyDptrainDownloadVideo", "{\"params\":\"{\\\"materialId\\\":\\\"301\\\"}\"}");
        AppTestSupport.await(() -> !DownHelper.INSTANCE.getListDown().isEmpty());
        PracticeCompose practice = AppTestSupport.open(page, () -> PracticeBridgeTest.call(web, "wwyyDptrainEnterVideo",
                "{\"params\":\"{\\\"practiceId\\\":\\\"42\\\",\\\"materialId\\\":\\\"301\\\",\\\"videoId\\\":0}\"}"), PracticeCompose.class);
        PracticeModel model = PracticeCompose.Companion.viewModelOf(practice);
        assertTrue(PracticeTestSupport.shows("0%"));

        MeditationTestSupport.finishQueuedDownloads();
        ShellTestSupport.frames(() -> model.getProgressLiveData().getValue() == 1f && model.getPlayer().isPlaying());
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("慢慢吸气"));
        practice.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(model.getPlayer().isPlaying());
        assertTrue(PracticeTestSupport.clickText("继续练习"));
        assertTrue(model.getPlayer().isPlaying());
        for (int turn = 0; turn < 1000 && !practice.isFinishing(); turn++) { // to the end, half a second a turn
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(practice.isFinishing());
        String told = shadowOf(web).getLastLoadedUrl();
        assertTrue(told, told.contains("appEvent({message:\"dptrain-practice-end\"") && told.contains("\"studyTimes\":"));
    }

    /**
     * The device's audio output, which Robolectric leaves out: its track counts what the player writes as played at
     * once (three minutes' video would end before the practice's one-second clock ticks); here it plays it in the
     * looper clock's time, as a speaker does.
     */
    @Implements(AudioTrack.class)
    public static class SpeakerInTime extends ShadowAudioTrack {
        @RealObject
        private AudioTrack track;
        private long playedMs;
        private long playingSince = -1;

        @Implementation
        @Override
        protected void play() {
            super.play();
            playingSince = SystemClock.uptimeMillis();
        }

        @Implementation
        protected void pause() {
            playedMs = playedMs();
            playingSince = -1;
            Shadow.directlyOn(track, AudioTrack.class, "pause");
        }

        @Implementation
        @Override
        protected void flush() {
            super.flush();
            playedMs = 0;
            if (playingSince >= 0) playingSince = SystemClock.uptimeMillis();
        }

        /** Takes no more than half a second of sound ahead of what has played, as a device's track buffer does. */
        @Implementation
        @Override
        protected int native_write_native_bytes(ByteBuffer audioData, int position, int sizeInBytes, int format, boolean isBlocking) {
            int frameSize = track.getChannelCount() * (format == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2);
            long room = (playedMs() * track.getSampleRate() / 1000 + track.getSampleRate() / 2 - super.getPlaybackHeadPosition()) * frameSize;
            return super.native_write_native_bytes(audioData, position, (int) Math.max(0, Math.min(sizeInBytes, room)), format, isBlocking);
        }

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            return (int) Math.min(super.getPlaybackHeadPosition(), playedMs() * track.getSampleRate() / 1000);
        }

        private long playedMs() {
            return playedMs + (playingSince < 0 ? 0 : SystemClock.uptimeMillis() - playingSince);
        }
    }
}

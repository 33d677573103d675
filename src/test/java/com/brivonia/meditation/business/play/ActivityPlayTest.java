/*
 * Robolectric tests that drive the player screen through its buttons, pop-ups and broadcasts, then
 * check the outcome in three places: the ManagePlay singleton and the ServicePlay instance, the
 * screen's views, and the records the stub server keeps. Each test signs in and starts the screen
 * from an intent built by player. Where sound must be playing, playing builds the service from the
 * intent the screen asked to start and hands it the stored period. Most waits go through
 * AppTestSupport.await, which polls, because requests, pop-ups and downloads finish after the
 * triggering call returns.
 */
package com.brivonia.meditation.business.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.brivonia.commonlibrary.SharePopupWindow;
import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.meditation.ViewIds;
import com.brivonia.meditation.business.play.manage.ManagePlay;
import com.brivonia.meditation.business.play.manage.ServicePlay;
import com.brivonia.meditation.business.play.manage.ServicePlayTest;
import com.brivonia.meditation.view.pop.MusicPop;
import com.brivonia.meditation.view.pop.SpecialTimePop;
import com.melrenia.des.widget.views.CircularSeekBar;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.ARouterParamBean;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The audio player (/meditation/ActivityPlay) on a free period of meditation 301: collect, exit pop, share, background sounds, timer, loop. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlayTest {

    /** No play service or download of another test is left (their singletons outlive a test). */
    @Before
    @After
    public void forgetPlayback() throws InterruptedException {
        // This method runs both before and after every test, so a test starts with no service held
        // by the singleton even when the previous test failed partway.
        ManagePlay.INSTANCE.stopService();
        MeditationTestSupport.awaitBackgroundStoring();
        MeditationTestSupport.forgetDownloads();
    }

    /**
     * Every test opens the same period 3001 of meditation 301 and varies only the business type
     * (22 or the timed 27) and the BACKSTAGE value. The params travel as the serializable extra
     * under the key "ARouterParamBean", which the screen reads.
     */
    private static Intent player(int businessType, String backstage) {
        ARouterParamBean params = new ARouterParamBean();
        params.setMeditationId(301L);
        params.setPeriodId(3001L);
        params.setBusinessType(businessType);
        params.setBACKSTAGE(backstage);
        return new Intent(RuntimeEnvironment.getApplication(), ActivityPlay.class).putExtra("ARouterParamBean", params);
    }

    @Test
    public void collectIsStoredForTheUser() throws Exception {
        // The signed-in call with MOBILE returns the stub server, so the test can search the
        // records it stored.
        StubServer server = AppTestSupport.signedIn(MeditationTestSupport.MOBILE);
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(27, null));
        AppTestSupport.click(play, ViewIds.ic_play_collect);
        // Polls until the server holds a "likes" record whose item is "collect/301", which shows
        // the collect request for meditation 301 reached it.
        AppTestSupport.await(() -> server.find("likes", "item", "collect/301") != null);
    }

    @Test
    public void backAsksBeforeLeavingWhenTheRouteSaysSoAndEndLeaves() throws Exception {
        AppTestSupport.signedIn();
        // BACKSTAGE "0" is the route value under which back shows the exit pop instead of
        // finishing; the other tests pass null.
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(22, "0"));
        AppTestSupport.click(play, ViewIds.ibtn_navbar_back);
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        // While the pop is shown, the screen must still be open; back alone must not finish it.
        assertTrue(!play.isFinishing());
        // A single click on the end button both dismisses the pop and finishes the screen.
        shown.getContentView().findViewById(ViewIds.tv_play_end).performClick();
        assertTrue(!shown.isShowing());
        assertTrue(play.isFinishing());
    }

    @Test
    public void shareOffersTheMeditationToWeChat() throws Exception {
        AppTestSupport.signedIn();
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(27, null));
        AppTestSupport.click(play, ViewIds.ic_play_share);
        AppTestSupport.await(() -> {
            // The latest popup is read again on each poll, because the share pop may only appear
            // after the click has returned.
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown instanceof SharePopupWindow && shown.isShowing();
        });
    }

    @Test
    public void chosenBackgroundSoundIsDownloadedAndPlays() throws Exception {
        AppTestSupport.signedIn();
        Application app = RuntimeEnvironment.getApplication();
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(22, null));
        // The system starts the play service the screen asked for.
        Robolectric.buildService(ServicePlay.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Tapping tv_play_info opens the MusicPop list of background sounds.
        AppTestSupport.click(play, ViewIds.tv_play_info);
        // A one-element array lets the lambda keep the popup it found, since a lambda can only
        // capture effectively final locals.
        PopupWindow[] sounds = new PopupWindow[1];
        AppTestSupport.await(() -> (sounds[0] = shadowOf(app).getLatestPopupWindow()) instanceof MusicPop && sounds[0].isShowing());
        AppTestSupport.clickRow(AppTestSupport.list(sounds[0].getContentView()), 0);
        // Each poll finishes the downloads queued so far, so the chosen sound's file arrives and
        // the manager can become ready.
        AppTestSupport.await(() -> {
            MeditationTestSupport.finishQueuedDownloads();
            return ManagePlay.INSTANCE.isReady();
        });
        // The first row of the list is the sound whose period id is 3901.
        assertEquals(Long.valueOf(3901), ManagePlay.INSTANCE.getBackgroundPeriod().getPeriodId());
    }

    @Test
    public void timerChosenOnTheScreenTimesThePlaybackAndItsEndIsReported() throws Exception {
        StubServer server = AppTestSupport.signedIn(MeditationTestSupport.MOBILE);
        Application app = RuntimeEnvironment.getApplication();
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(27, null));
        // Playback must already be running so the timer has something to time.
        ServicePlay service = playing(play);
        // On a type 27 screen, the centre text opens the SpecialTimePop timer wheel.
        AppTestSupport.click(play, ViewIds.tv_play_center);
        PopupWindow timer = shadowOf(app).getLatestPopupWindow();
        assertTrue(timer instanceof SpecialTimePop && timer.isShowing());
        // The wheel opens on 30 minutes.
        timer.getContentView().findViewById(ViewIds.tv_time_sure).performClick();
        // Idling lets the confirmed choice reach the service and the ring.
        AppTestSupport.idle();
        // The 30 minutes become 30 × 60 × 1000 = 1 800 000 ms, both as the service's total length
        // and as the ring's maximum.
        assertEquals(30 * 60 * 1000L, service.getTotalLength());
        assertEquals(30 * 60 * 1000f, ((CircularSeekBar) play.findViewById(ViewIds.circular_seekbar)).getMax(), 0f);
        // Advancing the main looper's clock by the full 30 minutes runs the timer out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertFalse(service.isPlaying());
        // A timed meditation (type 27) reports the meditation finished with the time listened.
        AppTestSupport.await(() -> server.find("playRecords", "path", "meditation/finishMeditation") != null);
        JsonObject finished = server.find("playRecords", "path", "meditation/finishMeditation");
        assertEquals("301", finished.get("meditationId").getAsString());
        // The reported duration is that same 1 800 000 ms, sent as a string.
        assertEquals("1800000", finished.get("duration").getAsString());
    }

    @Test
    public void closingTheTimerPanelShowsTheProgressRingAgain() throws Exception {
        AppTestSupport.signedIn();
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(27, null));
        AppTestSupport.click(play, ViewIds.tv_play_center);
        PopupWindow timer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // While the timer panel is open, the progress ring is hidden.
        assertEquals(View.GONE, play.findViewById(ViewIds.circular_seekbar).getVisibility());
        // The close button is pressed, not the confirm button, so no timer is set.
        timer.getContentView().findViewById(ViewIds.img_time_close).performClick();
        AppTestSupport.idle();
        assertEquals(View.VISIBLE, play.findViewById(ViewIds.circular_seekbar).getVisibility());
        // Closing restores both the ring and the circle view drawn with it.
        assertEquals(View.VISIBLE, play.findViewById(ViewIds.circle_view_play).getVisibility());
    }

    @Test
    public void loopButtonLoopsThePeriod() throws Exception {
        AppTestSupport.signedIn();
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(22, null));
        // One click turns looping on, which shows in both the manager's flag and the button's
        // selected state.
        AppTestSupport.click(play, ViewIds.img_play_loop);
        assertTrue(ManagePlay.INSTANCE.isLoop());
        assertTrue(play.findViewById(ViewIds.img_play_loop).isSelected());
    }

    /** The player on period 3001, its play service started by the system, playing the period as the download stored it
     *  (the store is ObjectBox's, x86-64 only: the stored period is handed on here). */
    private static ServicePlay playing(ActivityPlay play) throws Exception {
        // getNextStartedService removes the intent it returns, so this must follow a fresh screen
        // start and runs only once per screen.
        ServicePlay service = Robolectric.buildService(ServicePlay.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1).get();
        // The screen's own route params go with the period, so the service plays and reports for
        // the same meditation and period as the screen.
        ManagePlay.INSTANCE.playVoice(ServicePlayTest.downloaded3001(), false, play.getRouteParam(), false);
        AppTestSupport.await(service::isPlaying);
        return service;
    }

    @Test
    public void playButtonPausesAndResumesThePeriodPlaying() throws Exception {
        AppTestSupport.signedIn();
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(22, null));
        ServicePlay service = playing(play);
        // The play button's selected state mirrors whether the service plays; each click flips
        // both.
        assertTrue(play.findViewById(ViewIds.img_play_state).isSelected());
        AppTestSupport.click(play, ViewIds.img_play_state);
        assertFalse(service.isPlaying());
        assertFalse(play.findViewById(ViewIds.img_play_state).isSelected());
        AppTestSupport.click(play, ViewIds.img_play_state);
        assertTrue(service.isPlaying());
        assertTrue(play.findViewById(ViewIds.img_play_state).isSelected());
    }

    @Test
    public void closeInTheNotificationStopsPlaybackAndClosesThePlayer() throws Exception {
        AppTestSupport.signedIn();
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(22, null));
        ServicePlay service = playing(play);
        // The broadcast carries the close action that the notification's close button uses; the
        // idle call delivers it to the receivers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ManagePlay.INSTANCE.getActionClose()));
        AppTestSupport.idle();
        assertFalse(service.isPlaying());
        // One close action both stops the service and finishes the screen.
        assertTrue(play.isFinishing());
    }
}

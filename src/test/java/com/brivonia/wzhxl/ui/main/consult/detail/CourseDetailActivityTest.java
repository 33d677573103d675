/*
 * Robolectric tests of the course detail screen for audio course 101, opened at period 1001
 * through the router against the stub server. Each test signs in, opens the screen with open(),
 * and usually waits in playing() until the service reports play type 3. It then clicks controls or
 * sends broadcasts. It checks toasts, the title, the process-wide VoiceManage state, the
 * preferences, notifications, queued downloads and the records the stub server stored. The player,
 * its service, timer, speed and the download queue outlive each test, so resetPlayer must run
 * after every one.
 */
package com.brivonia.wzhxl.ui.main.consult.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.main.consult.detail.service.PlayAliImpl;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceService;
import com.google.gson.JsonObject;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Course detail (/main/CourseDetail): the audio course 101 from its free period 1001. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    /**
     * Runs after each test because the player, the timer, the speed, the loop choice and the
     * download queue stay alive for the whole process. Without it, the next test would start with
     * the last course loaded, loop on or speed at 1.5.
     */
    @After
    public void resetPlayer() {
        CoursesTestSupport.resetPlayer();
        // Restores the two stored choices that the loop and speed tests write, so a later open()
        // reads the defaults again.
        ExtendUtilFunsKt.getSpf().putBoolean("spf_play_loop", false).commit();
        ExtendUtilFunsKt.getSpf().putFloat("spf_play_speed", 1f).commit();
        CoursesTestSupport.forgetDownloads();
    }

    /**
     * Notifications are allowed before navigating because the player asks for them before its
     * foreground service starts. The title wait shows that the course detail came back from the
     * server.
     */
    static CourseDetailActivity open() throws Exception {
        CoursesTestSupport.allowNotifications();
        CourseDetailActivity detail = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openCourseDetail(CoursesTestSupport.play("101", 1001L), 0), CourseDetailActivity.class);
        // Robolectric only records startService. Without this call, VoiceService is never created
        // and currentService() and the play type never change. Callers reach the service through
        // VoiceManage, not through the value this returns.
        CoursesTestSupport.startedService();
        TextView title = detail.findViewById(R.id.tv_consult_title);
        AppTestSupport.await(() -> "什么是情绪".contentEquals(title.getText()));
        return detail;
    }

    @Test
    public void unboughtCourseOffersOnlyItsFreePeriodAndNoDownload() throws Exception {
        AppTestSupport.signedIn();
        CourseDetailActivity detail = open();
        // An unbought course's play list holds only its free period. So "next" has nowhere to go
        // and toasts that this is the last period, and download is refused with a toast.
        assertEquals(1, VoiceManage.INSTANCE.currentPlayList().size());
        AppTestSupport.click(detail, R.id.lin_consult_down);
        AppTestSupport.await(() -> "好听吗？购买后才可下载哦".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.click(detail, R.id.img_consult_next);
        AppTestSupport.await(() -> "已经是最后一节了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void boughtCourseOffersEveryPeriodAndNextMovesOn() throws Exception {
        StubServer server = AppTestSupport.signedIn("13800000031");
        server.setPurchased(CoursesTestSupport.userId(server, "13800000031"), "101");
        CourseDetailActivity detail = open();
        // Once bought, all three periods are in the list, and "next" moves to the second one,
        // whose title is awaited.
        assertEquals(3, VoiceManage.INSTANCE.currentPlayList().size());
        AppTestSupport.click(detail, R.id.img_consult_next);
        TextView title = detail.findViewById(R.id.tv_consult_title);
        AppTestSupport.await(() -> "情绪的来源".contentEquals(title.getText()));
    }

    /** The course's playing service, once the opened period plays. */
    private static VoiceService playing() throws InterruptedException {
        VoiceService service = VoiceManage.INSTANCE.currentService();
        // The service is captured before the wait, so callers get the instance that is actually
        // playing. Download, seek and timer actions are only tried after this.
        AppTestSupport.await(() -> service.getPlayType() == 3);
        return service;
    }

    /** Buys course 101 for the user of that number, opens it and, once it plays, taps download (on mobile data, agreeing to use it). */
    public static CourseDetailActivity downloadingFirstPeriod(String mobile) throws Exception {
        StubServer server = AppTestSupport.signedIn(mobile);
        server.setPurchased(CoursesTestSupport.userId(server, mobile), "101");
        CourseDetailActivity detail = open();
        playing();
        AppTestSupport.click(detail, R.id.lin_consult_down);
        // Whether the mobile-data dialog appears depends on the network state Robolectric reports.
        // So the positive button is clicked only when a dialog exists.
        android.app.AlertDialog mobileData = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (mobileData != null) mobileData.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // queued() scans the download manager's requests for a URL ending in this path. That makes
        // this wait the proof that the first period was handed over.
        AppTestSupport.await(() -> CoursesTestSupport.queued("files/seed/period-1001.wav"));
        return detail;
    }

    /** A bought course's download button queues the playing period's file with the system's download manager. */
    @Test
    public void boughtCourseDownloadQueuesThePeriodsFile() throws Exception {
        // The test passes when downloadingFirstPeriod's wait for the queued WAV succeeds; there is
        // no separate assertion.
        downloadingFirstPeriod("13800000033");
    }

    /** Downloading the next period while the first one downloads gives the system's download manager its file once. */
    @Test
    public void nextPeriodsDownloadQueuesItsFileOnce() throws Exception {
        CourseDetailActivity detail = downloadingFirstPeriod("13800000046");
        AppTestSupport.click(detail, R.id.img_consult_next);
        AppTestSupport.await(() -> "情绪的来源".contentEquals(((TextView) detail.findViewById(R.id.tv_consult_title)).getText()));
        playing();
        AppTestSupport.click(detail, R.id.lin_consult_down);
        android.app.AlertDialog mobileData = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may still be the one answered for the first period, so it is clicked
        // only while it shows.
        if (mobileData != null && mobileData.isShowing()) mobileData.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> CoursesTestSupport.queued("files/seed/period-1002.mp3"));
        // Idling first lets any duplicate request be added before counting. A count of exactly 1
        // for the period-1002 URL shows the second download was queued once, not twice.
        AppTestSupport.idle();
        int requests = 0;
        for (Long id : com.melrenia.des.down.DownHelper.INSTANCE.getListDown().keySet()) {
            android.app.DownloadManager.Request request = shadowOf(com.melrenia.des.down.DownHelper.INSTANCE.getDownloadManager()).getRequest(id);
            if (request != null && shadowOf(request).getUri().toString().endsWith("files/seed/period-1002.mp3")) requests++;
        }
        assertEquals(1, requests);
    }

    /** A playing period is reported to the server 2 s after it starts (then every 10 s while it plays). */
    @Test
    public void playingPeriodIsRecordedOnTheServer() throws Exception {
        StubServer server = AppTestSupport.signedIn("13800000034");
        open();
        VoiceService service = playing();
        // Advances the main looper's clock by the 2 s delay, so the first play report is sent
        // without waiting in real time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        String user = CoursesTestSupport.userId(server, "13800000034");
        AppTestSupport.await(() -> {
            JsonObject record = server.find("playRecords", "userId", user);
            // The record must come from the play-record endpoint and carry period 1001, the period
            // that was opened.
            return record != null && record.get("path").getAsString().endsWith("course/play/record")
                    && "1001".equals(record.get("periodId").getAsString());
        });
    }

    /** A 15-minute timer chosen with the timer button pauses the playing course when its time is up, and clears itself. */
    @Test
    public void fifteenMinuteTimerPausesThePlayingCourse() throws Exception {
        AppTestSupport.signedIn();
        CourseDetailActivity detail = open();
        VoiceService service = playing();
        AppTestSupport.click(detail, R.id.lin_consult_close);
        // Row 1 of the timer list is "15分钟". The speedAndTimerChoicesShowOnTheirButtons test shows
        // this order.
        AppTestSupport.clickRow((RecyclerView) CoursesTestSupport.popupView(detail, R.id.rv_couse_speed), 1);
        assertEquals(15, VoiceManage.INSTANCE.getCloseTime());
        // After 14 of the 15 minutes the course still plays (type 3). The last minute pauses it
        // (type 4) and resets the timer to 0.
        ShadowLooper.idleMainLooper(14, TimeUnit.MINUTES);
        assertEquals(3, service.getPlayType());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        AppTestSupport.await(() -> service.getPlayType() == 4);
        assertEquals(0, VoiceManage.INSTANCE.getCloseTime());
    }

    /** The loop button switches the player to loop the period and keeps the choice for the next start. */
    @Test
    public void loopButtonLoopsThePeriod() throws Exception {
        AppTestSupport.signedIn();
        CourseDetailActivity detail = open();
        VoiceService service = playing();
        AppTestSupport.click(detail, R.id.lin_consult_loop);
        assertEquals("单曲循环", ((TextView) detail.findViewById(R.id.tv_consult_loop)).getText().toString());
        // Assumes the service's player is the PlayAliImpl implementation. The loop flag is read
        // from the player underneath it, not from the screen.
        assertTrue(((PlayAliImpl) service.getPlayer()).getPlayer().isLoop());
        assertTrue(ExtendUtilFunsKt.getSpf().getBoolean("spf_play_loop", false));
    }

    /** The ±15 s buttons move the playing period's position (its file is a 10-minute WAV the player reads the length of). */
    @Test
    public void fifteenSecondButtonsMoveThePosition() throws Exception {
        AppTestSupport.signedIn();
        CourseDetailActivity detail = open();
        VoiceService service = playing();
        AppTestSupport.click(detail, R.id.img_consult_next_15s);
        AppTestSupport.click(detail, R.id.img_consult_next_15s);
        // Two forward taps from position 0 give 2 × 15000 = 30000 ms, and one back tap gives 15000
        // ms. The 10-minute length keeps these seeks below the end.
        assertEquals(30000L, (long) service.getCurrentPlayTime());
        AppTestSupport.click(detail, R.id.img_consult_back_15s);
        assertEquals(15000L, (long) service.getCurrentPlayTime());
        // Seeking must not stop playback: the service is still at type 3 afterwards.
        AppTestSupport.await(() -> service.getPlayType() == 3);
    }

    /** The screen's play button pauses the playing course and plays it again. */
    @Test
    public void playButtonPausesAndResumes() throws Exception {
        AppTestSupport.signedIn();
        CourseDetailActivity detail = open();
        VoiceService service = VoiceManage.INSTANCE.currentService();
        View play = detail.findViewById(R.id.img_consult_play);
        // Waits for both the service state and the button's selected flag, because the flag
        // follows the play state shown on screen.
        AppTestSupport.await(() -> service.getPlayType() == 3 && play.isSelected());
        AppTestSupport.click(detail, R.id.img_consult_play);
        AppTestSupport.await(() -> service.getPlayType() == 4 && !play.isSelected());
        AppTestSupport.click(detail, R.id.img_consult_play);
        AppTestSupport.await(() -> service.getPlayType() == 3);
    }

    /** The notification's play button pauses the playing course in the audio service, and plays it again. */
    @Test
    public void notificationPlayButtonPausesAndResumes() throws Exception {
        AppTestSupport.signedIn();
        CoursesTestSupport.allowNotifications();
        // Same steps as open(), but it keeps the created service and does not wait for the title,
        // since only the service is checked.
        CourseDetailActivity detail = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openCourseDetail(CoursesTestSupport.play("101", 1001L), 0), CourseDetailActivity.class);
        VoiceService service = CoursesTestSupport.startedService();
        AppTestSupport.await(() -> service.getPlayType() == 3);
        // setPackage makes the broadcast explicit to the app. The same intent sent twice toggles
        // pause (type 4) and then play (type 3).
        Intent play = new Intent(VoiceManage.INSTANCE.getACTION_PLAY()).setPackage(detail.getPackageName());
        detail.sendBroadcast(play);
        AppTestSupport.await(() -> service.getPlayType() == 4);
        detail.sendBroadcast(play);
        AppTestSupport.await(() -> service.getPlayType() == 3);
    }

    /** The notification's close button stops the course: its position is reported at once, the player and the notification go. */
    @Test
    public void notificationCloseStopsTheCourseAndReportsItsPosition() throws Exception {
        StubServer server = AppTestSupport.signedIn("13800000037");
        CourseDetailActivity detail = open();
        VoiceService service = playing();
        android.app.NotificationManager notifications = detail.getSystemService(android.app.NotificationManager.class);
        // Waits until the service has posted its notification under id 102, so the close broadcast
        // has one to remove.
        AppTestSupport.await(() -> shadowOf(notifications).getNotification(102) != null);
        detail.sendBroadcast(new Intent(VoiceManage.INSTANCE.getACTION_CLOSE()).setPackage(detail.getPackageName()));
        // Closing clears the current play bean, cancels notification 102 and sends a record marked
        // isImmediate "1", rather than waiting for the periodic report.
        AppTestSupport.await(() -> VoiceManage.INSTANCE.getCurrentPlayBean() == null);
        assertEquals(null, shadowOf(notifications).getNotification(102));
        String user = CoursesTestSupport.userId(server, "13800000037");
        AppTestSupport.await(() -> {
            JsonObject record = server.find("playRecords", "userId", user);
            return record != null && record.has("isImmediate") && "1".equals(record.get("isImmediate").getAsString());
        });
    }

    /** The speed button offers speeds, the timer button the timer choices; the buttons then name what was chosen. */
    @Test
    public void speedAndTimerChoicesShowOnTheirButtons() throws Exception {
        AppTestSupport.signedIn();
        CourseDetailActivity detail = open();
        TextView speed = detail.findViewById(R.id.tv_consult_speed);
        TextView timer = detail.findViewById(R.id.tv_consult_close);
        assertEquals("倍速", speed.getText().toString());
        assertEquals("定时关闭", timer.getText().toString());
        AppTestSupport.click(detail, R.id.lin_consult_speed);
        // The speed popup's rl_speed_16 entry names itself "1.5倍速" on the speed button.
        choose(detail, R.id.rl_speed_16);
        assertEquals("1.5倍速", speed.getText().toString());
        AppTestSupport.click(detail, R.id.lin_consult_close);
        RecyclerView times = (RecyclerView) CoursesTestSupport.popupView(detail, R.id.rv_couse_speed);
        String[] choices = {"不开启", "15分钟", "30分钟", "60分钟", "播完本节后", "播完2节后"};
        for (int i = 0; i < choices.length; i++) {
            assertEquals(choices[i], ((TextView) AppTestSupport.row(times, i).findViewById(R.id.rel_couse_speed_6)).getText().toString());
        }
        // Row 4 is "播完本节后". It sets closeTime to 1, so closeTime holds a choice value: 15 for the
        // 15-minute row, 1 for this row.
        AppTestSupport.clickRow(times, 4);
        assertEquals("已定时", timer.getText().toString());
        assertEquals(1, VoiceManage.INSTANCE.getCloseTime());
    }

    /** The chosen speed is kept: the course page opened again (a fresh player) shows and plays at it. */
    @Test
    public void chosenSpeedIsKeptForTheNextStart() throws Exception {
        AppTestSupport.signedIn();
        CourseDetailActivity detail = open();
        AppTestSupport.click(detail, R.id.lin_consult_speed);
        choose(detail, R.id.rl_speed_16);
        detail.finish();
        AppTestSupport.idle();
        // resetPlayer sets the in-memory speed back to 1. So the 1.5 seen after reopening can only
        // come from the stored choice.
        CoursesTestSupport.resetPlayer();
        TextView speed = open().findViewById(R.id.tv_consult_speed);
        assertEquals("1.5倍速", speed.getText().toString());
        assertEquals(1.5f, VoiceManage.INSTANCE.getPlaySpeed(), 0f);
    }

    /**
     * Popup views live in their own windows, so they are found through popupView. Idling runs the
     * work the click posted before the caller asserts.
     */
    private static void choose(CourseDetailActivity detail, int id) {
        CoursesTestSupport.popupView(detail, id).performClick();
        AppTestSupport.idle();
    }
}

package com.brivonia.wzhxl.ui.main.consult.detail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceService;
import com.melrenia.des.common.model.JsCallPlayBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Courses' job tests: a play bean for a seeded course, and the playback service Android starts when a screen asks. */
public final class CoursesTestSupport {
    private CoursesTestSupport() {
    }

    public static JsCallPlayBean play(String courseId, long periodId) {
        JsCallPlayBean bean = new JsCallPlayBean();
        bean.setCourseId(courseId);
        bean.setPeriodId(periodId);
        return bean;
    }

    /** Creates the service the app started (VoiceManage.startPlay), as Android would. */
    public static VoiceService startedService() throws InterruptedException {
        Intent[] started = new Intent[1];
        AppTestSupport.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        VoiceService service = Robolectric.buildService(VoiceService.class, started[0]).create().startCommand(0, 1).get();
        AppTestSupport.idle();
        return service;
    }

    /** The user allowed notifications (the player asks before its foreground service starts). */
    public static void allowNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The main screen was created: it sets up the shared state pages (BaseApplication.onMainCreate). */
    public static void mainCreated() {
        ((com.melrenia.des.activity.BaseApplication) RuntimeEnvironment.getApplication()).onMainCreate();
    }

    /** Clears what the process-wide player keeps between screens (service, bean, timer, speed, text mode), as at a fresh start. */
    public static void resetPlayer() {
        // Stopped as the app stops it (stopPlay): the service leaves the play managers' observers, else a later test's
        // service shares their events with it (each one's 3060 makes a new player and releases the one made last).
        com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceService service =
                com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage.INSTANCE.currentService();
        if (service != null) service.stopPlay(false, false, null);
        com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage.INSTANCE.stopService();
        com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage.INSTANCE.setCurrentPlayBean(null);
        com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage.INSTANCE.setCloseTime(0);
        com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage.INSTANCE.setPlaySpeed(1f);
        com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage.INSTANCE.setTextCourseMode(false);
        com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage.INSTANCE.setMode(0);
    }

    /** Drops the course downloads the app-wide download queue holds, cancelling the running one. */
    public static void forgetDownloads() {
        java.util.List<com.brivonia.wzhxl.ui.main.consult.detail.service.CourseItemData> downloads =
                new java.util.ArrayList<>(com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload.INSTANCE.getDownloadList());
        com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload.INSTANCE.getDownloadList().clear();
        for (com.brivonia.wzhxl.ui.main.consult.detail.service.CourseItemData d : downloads) {
            com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload.INSTANCE.cancelDownload(d);
        }
    }

    /** Whether the system's download manager was given the file whose URL ends so. */
    public static boolean queued(String urlEnd) {
        for (Long id : com.melrenia.des.down.DownHelper.INSTANCE.getListDown().keySet()) {
            android.app.DownloadManager.Request request = shadowOf(com.melrenia.des.down.DownHelper.INSTANCE.getDownloadManager()).getRequest(id);
            if (request != null && shadowOf(request).getUri().toString().endsWith(urlEnd)) return true;
        }
        return false;
    }

    /** The view of that id in the window added last that holds one (a popup the screen showed). */
    public static android.view.View popupView(android.app.Activity activity, int id) {
        java.util.List<android.view.View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl)
                org.robolectric.shadow.api.Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            android.view.View found = windows.get(i).findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("no window shows view " + id);
    }

    /** The server id of the user of that mobile number (for StubServer.setPurchased). */
    public static String userId(stubserver.StubServer server, String mobile) {
        return server.find("users", "mobile", mobile).get("id").getAsString();
    }
}

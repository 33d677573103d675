/*
 * Opens an audio course page through the router and checks that pressing back turns its player
 * into the floating voice view. The test first allows overlays and notifications. It then feeds
 * the service intent the page started into a VoiceService built by Robolectric, waits for the
 * course title, and sends back. The @After method takes the shared player down: it stops playback,
 * removes the float views, stops the service and clears the current course.
 */
package com.melrenia.des.common.permission;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.main.consult.detail.CourseDetailActivity;
import com.brivonia.wzhxl.ui.main.consult.detail.service.UVoiceFloatView;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage;
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceService;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.JsCallPlayBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Leaving an audio course's page keeps its player in the floating voice window (slot 1). */
@RunWith(RobolectricTestRunner.class)
public class VoiceFloatWindowTest {
    /** The window manager and the player are kept for the whole JVM. */
    @After
    public void closeTheWindow() {
        VoiceManage.INSTANCE.stopVoicePlay(null);
        FloatWindowManager.getInstance().removeAllFloatViews();
        VoiceManage.INSTANCE.stopService();
        // Clearing the play bean leaves the next test in the same JVM with no current course.
        VoiceManage.INSTANCE.setCurrentPlayBean(null);
    }

    @Test
    public void leavingACoursePageFloatsItsPlayer() throws Exception {
        // Makes Settings.canDrawOverlays report true, the check Android makes before an app may
        // add overlay windows.
        ShadowSettings.setCanDrawOverlays(true);
        // The page asks for notifications before it starts the player's foreground service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        AppTestSupport.signedIn("13800000086");
        JsCallPlayBean play = new JsCallPlayBean();
        play.setCourseId("101");
        play.setPeriodId(1001L);
        CourseDetailActivity detail = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openCourseDetail(play, 0), CourseDetailActivity.class);
        // The page starts the playback service; Android creates it.
        Intent[] service = new Intent[1];
        // Robolectric only records startService calls, so this polls until the page has asked for
        // the service. The intent goes in a one-element array because a lambda cannot assign a
        // local.
        AppTestSupport.await(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        // Create, then startCommand with flags 0 and start id 1, runs the service through its
        // lifecycle from the page's intent.
        Robolectric.buildService(VoiceService.class, service[0]).create().startCommand(0, 1);
        TextView title = detail.findViewById(R.id.tv_consult_title);
        // A non-empty title shows the page has its course loaded before back is pressed.
        AppTestSupport.await(() -> title.getText().length() > 0);

        detail.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));

        // The float view appears asynchronously, so this polls rather than asserting at once.
        AppTestSupport.await(() -> FloatWindowManager.getInstance().getMainPlayer() instanceof UVoiceFloatView);
        assertTrue(detail.isFinishing());
    }
}

/*
 * Signs in the host of room 903, has a viewer apply for the mic, and opens the host's room through
 * the router. It then reads the application time from the first row of the mic list and checks it
 * against the clock. The viewer's session withdraws the application after each test.
 */
package com.brivonia.livelibrary.live;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.R;
import com.brivonia.wzhxl.AppTestSupport;

import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host's mic list shows when each viewer applied. */
@RunWith(RobolectricTestRunner.class)
public class PLiveMicApplicationTimeTest {
    private static final String VIEWER = "13800000064";

    @Test
    public void aMicApplicationShowsWhenItWasMade() throws Exception {
        // Room 903 of the seed is lectured by user 1, who signs in.
        AppTestSupport.signedIn();
        // Taken just before the application so that the shown time can be compared with it. The
        // one-minute margin covers the seconds the request takes.
        long applied = System.currentTimeMillis();
        LiveTestSupport.applyForMic(VIEWER, "903");
        PLiveActivity room = AppTestSupport.open(AppTestSupport.host(), () -> ARouter.getInstance()
                .build("/live/PLiveActivity").withString("live_ID", "903").navigation(), PLiveActivity.class);
        room.onWindowFocusChanged(true);
        // Waits until the loaded config holds at least one interaction. Row 0 of the list below
        // exists only then.
        await(() -> room.liveInfo != null && room.liveInfo.getLiveInteractionBean() != null && !room.liveInfo.getLiveInteractionBean().isEmpty());
        room.getBinding().micPoint.performClick();
        RecyclerView lines = room.getApplyPop().getContentView().findViewById(R.id.rv_line_list);
        String shown = ((TextView) AppTestSupport.row(lines, 0).findViewById(R.id.tv_line_time)).getText().toString();
        // The quoted prefix must match the label exactly, or parse throws and the test fails. The
        // format stops at whole seconds.
        long at = new SimpleDateFormat("'申请时间：'yyyy-MM-dd HH:mm:ss").parse(shown).getTime();
        // The shown text is the failure message, so a wrong label or time is visible in the
        // report.
        assertTrue(shown, Math.abs(at - applied) < 60_000);
    }

    /** The viewer's application is taken back, so that no other test finds it. */
    @After
    public void cancelTheApplication() throws Exception {
        // Uses the viewer's own session, since only the applicant withdraws this application.
        AppTestSupport.get("wwyy/course/live/userCancelInteraction?liveConfigId=903", LiveTestSupport.session(VIEWER));
    }
}

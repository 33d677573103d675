package com.brivonia.livelibrary.live;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.livelibrary.LiveManager;
import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.R;
import com.brivonia.livelibrary.model.LiveUserBean;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.utils.MessageEvent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The host's room (/live/PLiveActivity), on the route the app's openLive takes for a lecturer app. */
@RunWith(RobolectricTestRunner.class)
public class PLiveActivityTest {

    @Test
    public void theLecturerStartsTheLiveAndTheServerHearsTheRoomIsOn() throws Exception {
        // Room 903 of the seed is lectured by user 1 (lecturerType "1").
        StubServer server = AppTestSupport.signedIn();
        PLiveActivity room = openLecturersRoom("903");
        // The pulled stream plays at once; the room takes it as entered a moment later.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> LiveManager.INSTANCE.isStarted());

        room.findViewById(R.id.tv_live_start).performClick();
        // The push is reported once the room status request has answered, half a second later.
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The latest report of type 1 (viewer rooms of earlier tests report type 1 too).
            JsonObject last = server.find("liveRoomStatus", "type", "1");
            return last != null && "live903".equals(last.get("chatRoomId").getAsString());
        });
    }

    @Test
    public void theLecturerAcceptsAMicApplicationAfterConfirmingAndHangsItUp() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        LiveTestSupport.applyForMic("13800000061", "903");
        String applied = server.find("liveInteractions", "liveConfigId", "903").get("id").getAsString();
        PLiveActivity room = openLecturersRoom("903");
        await(() -> room.liveInfo.getLiveInteractionBean() != null && !room.liveInfo.getLiveInteractionBean().isEmpty());

        room.getBinding().micPoint.performClick();
        RecyclerView lines = room.getApplyPop().getContentView().findViewById(R.id.rv_line_list);
        AppTestSupport.row(lines, 0).findViewById(R.id.tv_line_state).performClick();
        // The applicant is no designated mic user of this live: the lecturer confirms first.
        LiveTestSupport.windowView(room, "确定").performClick();
        await(() -> "2".equals(server.find("liveInteractions", "id", applied).get("status").getAsString()));

        // The refreshed list shows the accepted line first, with its hang-up button.
        room.getBinding().micPoint.performClick();
        await(() -> "2".equals(room.getLineAdapter().getData().get(0).getStatus()));
        TextView hangUp = AppTestSupport.row(lines, 0).findViewById(R.id.tv_line_state);
        assertEquals("挂断", hangUp.getText().toString());
        hangUp.performClick();
        await(() -> server.find("liveInteractions", "id", applied) == null);
        assertFalse(room.getLineAccepted());
    }

    @Test
    public void theLecturersExitFromTheRtcRoomDismissesTheRoom() throws Exception {
        // In the lecturer app the RTC engine reports the lecturer's own exit as onExitRoom(0) (RTCLiveImpl posts 790);
        // this build is the viewer app, whose pull player never enters the RTC room, so the test posts what it would.
        StubServer server = AppTestSupport.signedIn();
        openLecturersRoom("903");
        LiveUserBean exited = new LiveUserBean();
        exited.setReason(0);
        LiveManager.INSTANCE.getObservable().postMessage(new MessageEvent(790, exited));
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "3".equals(server.find("liveRooms", "liveConfigId", "903").get("showStatus").getAsString());
        });
    }

    /** Room 903 is shown again as in the seed (the dismiss test ends it). */
    @After
    public void showTheRoomAgain() {
        AppTestSupport.server().set("liveRooms", "liveConfigId", "903", "showStatus", "1");
    }

    /** The room, on the route openLive takes for a lecturer, once its config has loaded. */
    private static PLiveActivity openLecturersRoom(String liveConfigId) throws Exception {
        PLiveActivity room = AppTestSupport.open(AppTestSupport.host(), () -> ARouter.getInstance()
                .build("/live/PLiveActivity").withString("live_ID", liveConfigId).navigation(), PLiveActivity.class);
        room.onWindowFocusChanged(true);
        await(() -> room.liveInfo != null);
        return room;
    }
}

package com.brivonia.livelibrary.live;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.livelibrary.LiveManager;
import com.brivonia.livelibrary.R;
import com.brivonia.wzhxl.AppTestSupport;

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
        PLiveActivity room = AppTestSupport.open(AppTestSupport.host(), () -> ARouter.getInstance()
                .build("/live/PLiveActivity").withString("live_ID", "903").navigation(), PLiveActivity.class);
        room.onWindowFocusChanged(true);
        await(() -> room.liveInfo != null);
        // The pulled stream plays at once; the room takes it as entered a moment later.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> LiveManager.INSTANCE.isStarted());

        room.findViewById(R.id.tv_live_start).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> server.find("liveRoomStatus", "type", "1") != null);
        assertEquals("live903", server.find("liveRoomStatus", "type", "1").get("chatRoomId").getAsString());
    }
}

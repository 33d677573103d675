package com.brivonia.livelibrary.live;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.databinding.LiveAndienceBinding;
import com.brivonia.wzhxl.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The room of a live not yet started shows its countdown and books its reminder (course/live/subscribe). */
@RunWith(RobolectricTestRunner.class)
public class ULiveActivityCountdownTest {
    /** The room's windows close as the test ends, so a late answer can't lay them out in the next test's set-up. */
    @After
    public void roomLeaves() {
        AppTestSupport.screensLeave();
    }

    @Test
    public void aLiveNotYetStartedCountsDownAndBooksItsReminder() throws Exception {
        // Room 905 of the seed is free and 3 have booked it; it starts in 90 minutes.
        StubServer server = AppTestSupport.server();
        server.set("liveRooms", "liveConfigId", "905", "startTime", String.valueOf(System.currentTimeMillis() + 90 * 60_000L));
        ULiveActivity room = LiveTestSupport.openRoom("905");
        LiveAndienceBinding bar = room.getBinding().liveAudience.getMBinding();
        await(() -> room.liveInfo != null);
        assertEquals(View.VISIBLE, bar.countLayout.getVisibility());
        assertTrue(bar.countdownLive.getText().toString(), bar.countdownLive.getText().toString().matches("01:(29|30):\\d\\d"));
        await(() -> "3人已预约".contentEquals(bar.stateHandleText.getText()));

        bar.stateHandleText.performClick();
        await(() -> "1".equals(room.liveInfo.isUserBuy())); // the room has the server's answer
        assertEquals("4", AppTestSupport.get("wwyy/course/live/info?liveConfigId=905", null).getAsJsonObject("data").get("bookingCount").getAsString());
    }
}

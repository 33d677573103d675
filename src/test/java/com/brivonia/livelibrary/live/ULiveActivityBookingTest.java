package com.brivonia.livelibrary.live;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.databinding.LiveAndienceBinding;
import com.brivonia.wzhxl.AppTestSupport;
import com.kingja.loadsir.callback.SuccessCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A booking of a live not yet started is each user's own: the room counts every user who booked it. */
@RunWith(RobolectricTestRunner.class)
public class ULiveActivityBookingTest {
    /** The room's windows close as the test ends, so a late answer can't lay them out in the next test's set-up. */
    @After
    public void roomLeaves() {
        AppTestSupport.screensLeave();
    }

    @Test
    public void everyViewersBookingIsCounted() throws Exception {
        // Room 908 of the seed starts in 2100, and 2 have booked it; two more viewers book it.
        for (String mobile : new String[]{"13800000065", "13800000066"}) {
            AppTestSupport.get("wwyy/course/live/subscribe?liveConfigId=908", LiveTestSupport.session(mobile));
        }
        ULiveActivity room = LiveTestSupport.openRoom("908");
        LiveAndienceBinding bar = room.getBinding().liveAudience.getMBinding();
        await(() -> "4人已预约".contentEquals(bar.stateHandleText.getText()));

        // The viewer books it from the room: the loading page closes over the refreshed button, and the live is marked.
        bar.stateHandleText.performClick();
        await(() -> "1".equals(room.liveInfo.getHaveSubscribePush()) && "1".equals(room.liveInfo.isUserBuy()));
        assertEquals(SuccessCallback.class, room.getMLoadService().getCurrentCallback());
        assertEquals("4人已预约", bar.stateHandleText.getText().toString());
    }

    /** A live whose booking asks the viewer to follow a WeChat account: the tap shows that account's QR code card. */
    @Test
    public void aWechatReminderShowsItsQrCode() throws Exception {
        StubServer server = AppTestSupport.server();
        server.set("liveRooms", "liveConfigId", "905", "marketingConfig",
                "{\"bookingPublicConfigs\": [{\"remindType\": \"1\", \"value\": \"{base}files/seed/cover.png\"}]}");
        try {
            ULiveActivity room = LiveTestSupport.openRoom("13800000153", "905");
            await(() -> room.liveInfo != null);
            room.getBinding().liveAudience.getMBinding().stateHandleText.performClick();
            AppTestSupport.idle();
            assertNotNull(LiveTestSupport.windowView(room, "打开微信，关注公众号"));
        } finally {
            server.set("liveRooms", "liveConfigId", "905", "marketingConfig", "{\"bookingPublicConfigs\": [{\"remindType\": \"0\"}]}");
        }
    }
}

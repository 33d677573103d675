package com.brivonia.livelibrary.live;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The viewer's room (/live/ULiveActivity), opened the way the app opens a live: ARouterUtil.openLive. */
@RunWith(RobolectricTestRunner.class)
public class ULiveActivityTest {

    @Test
    public void appliesForTheMicAndCancelsTheApplication() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ULiveActivity room = LiveTestSupport.openBoughtRoom();
        StubServer server = AppTestSupport.server();

        room.micPop().showBottom();
        idle();
        room.getMicPopup().getContentView().findViewById(R.id.tv_live_apply_mic).performClick();
        await(() -> server.find("liveInteractions", "liveConfigId", "901") != null);
        JsonObject applied = server.find("liveInteractions", "liveConfigId", "901");
        assertEquals("0", applied.get("interactType").getAsString());
        assertEquals("1", applied.get("status").getAsString());
        await(() -> room.getMicOn());

        room.micPop().showBottom();
        idle();
        room.getMicPopup().getContentView().findViewById(R.id.tv_live_mic_cancel).performClick();
        await(() -> !room.getMicOn());
        assertNull(server.find("liveInteractions", "liveConfigId", "901"));
    }
}

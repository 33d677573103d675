package com.brivonia.livelibrary.widget;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertTrue;

import com.brivonia.livelibrary.LiveFunsKt;
import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.live.ULiveActivity;
import com.melrenia.des.common.permission.FloatWindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.atomic.AtomicBoolean;

/** Leaving the room for a goods page puts the room into the floating window (slot 3), then jumps. */
@RunWith(RobolectricTestRunner.class)
public class LiveFloatViewTest {
    @After
    public void removeTheFloat() {
        FloatWindowManager.getInstance().removeFloatViewAt(3);
    }

    @Test
    public void theRoomFloatsInSlotThreeBeforeTheJump() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ULiveActivity room = LiveTestSupport.openBoughtRoom();

        AtomicBoolean jumped = new AtomicBoolean();
        LiveFunsKt.addLiveFloat(room, () -> {
            jumped.set(true);
            return kotlin.Unit.INSTANCE;
        });
        await(jumped::get);
        assertTrue(FloatWindowManager.getInstance().isThirdViewActive());
    }
}

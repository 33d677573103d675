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
    public void asksToBuyAnUnboughtPaidLive() throws Exception {
        // Room 902 of the seed is paid (sellType 1) and user 1 has not bought it.
        ULiveActivity room = LiveTestSupport.openRoom("902");
        await(() -> windowText(room, "该直播您尚未购买，请购买后观看？"));
    }

    @Test
    public void showsTheBoughtRoomAndSendsItsLikesTogether() throws Exception {
        ULiveActivity room = LiveTestSupport.openBoughtRoom();
        StubServer server = AppTestSupport.server();
        TextView people = room.findViewById(R.id.tv_live_people);
        await(() -> people.getText().toString().endsWith("人在看"));
        assertTrue(people.getText().toString().startsWith("120"));

        room.getBinding().liveAudience.clickLike();
        room.getBinding().liveAudience.clickLike();
        room.getBinding().liveAudience.clickLike();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("40", server.find("liveRooms", "liveConfigId", "901").get("likeTimes").getAsString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> "43".equals(server.find("liveRooms", "liveConfigId", "901").get("likeTimes").getAsString()));
    }

    @Test
    public void aLikeJoinsALikeToJoinLotteryOnceItsPanelIsOpened() throws Exception {
        // Room 904 of the seed is free; its running lottery 932 is joined by a like (joinType "4").
        ULiveActivity room = LiveTestSupport.openRoom("904");
        StubServer server = AppTestSupport.server();
        await(() -> room.liveInfo != null && room.liveInfo.getCurrentLotteryDetail() != null);

        room.getBinding().liveAudience.getMBinding().redGiftButton.performClick();
        room.getBinding().liveAudience.clickLike();
        await(() -> server.find("lotteryRecords", "lotteryConfigId", "932") != null);
    }

    @Test
    public void sendsAChatMessageToTheRoom() throws Exception {
        ULiveActivity room = LiveTestSupport.openRoom("904");
        StubServer server = AppTestSupport.server();
        await(() -> room.liveInfo != null);

        room.getBinding().liveWord.getMBindWord().etWord.setText("老师好");
        room.getBinding().liveWord.getMBindWord().tvSend.performClick();
        await(() -> server.find("messages", "content", "老师好") != null);
        assertEquals("live904", server.find("messages", "content", "老师好").get("targetId").getAsString());
    }

    @Test
    public void showsTheRoomsPinnedMessage() throws Exception {
        // Room 904 of the seed has a pinned (top) message from its lecturer.
        ULiveActivity room = LiveTestSupport.openRoom("904");
        TextView pinned = room.getBinding().liveWord.getMBindWord().tvTopMsg;
        await(() -> pinned.getVisibility() == View.VISIBLE && pinned.getText().toString().contains("今晚一起练习身体扫描"));
    }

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

    /** Whether a window the app added (a dialog or popup) shows this text. */
    private static boolean windowText(Context context, String text) {
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (hasText(view, text)) return true;
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

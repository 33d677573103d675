package com.brivonia.livelibrary.live;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.livelibrary.LiveManager;
import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.R;
import com.brivonia.livelibrary.model.LiveUserBean;
import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.common.model.MsgInfoExtraBean;
import com.melrenia.des.utils.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The viewer's room (/live/ULiveActivity), opened the way the app opens a live: ARouterUtil.openLive. */
@RunWith(RobolectricTestRunner.class)
public class ULiveActivityTest {

    @Test
    public void asksToBuyAnUnboughtPaidLive() throws Exception {
        // Room 902 of the seed is paid (sellType 1) and user 1 has not bought it.
        ULiveActivity room = LiveTestSupport.openRoom("902");
        await(() -> LiveTestSupport.windowView(room, "该直播您尚未购买，请购买后观看？") != null);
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

    @Test
    public void anAcceptedApplicationPutsTheViewerOnTheMicUntilHeHangsUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ULiveActivity room = LiveTestSupport.openBoughtRoom();
        StubServer server = AppTestSupport.server();
        room.micPop().showBottom();
        idle();
        room.getMicPopup().getContentView().findViewById(R.id.tv_live_apply_mic).performClick();
        await(() -> server.find("liveInteractions", "liveConfigId", "901") != null);
        String id = server.find("liveInteractions", "liveConfigId", "901").get("id").getAsString();

        // The lecturer accepts it; the room hears so from the IM layer.
        AppTestSupport.get("wwyy/course/live/receiveInteraction?liveConfigId=901&interactionId=" + id,
                LiveTestSupport.session("13800000061"));
        MsgInfoExtraBean extra = new MsgInfoExtraBean();
        extra.setLiveConfigId("901");
        extra.setType("3");
        extra.setInteractionId(id);
        MsgInfoBean accepted = new MsgInfoBean();
        accepted.setName("liveInteraction");
        accepted.setMsgInfoExtraBean(extra);
        LiveUserBean event = new LiveUserBean();
        event.setMsgInfoBean(accepted);
        LiveManager.INSTANCE.getObservable().postMessage(new MessageEvent(770, event));
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return room.getConnected();
        });

        room.micOffline();
        await(() -> server.find("liveInteractions", "liveConfigId", "901") == null);
    }

    @Test
    public void showsTheRoomsEarlierMessages() throws Exception {
        // Room 904 of the seed holds an earlier message of its lecturer.
        ULiveActivity room = LiveTestSupport.openRoom("904");
        await(() -> {
            for (Object row : room.getBinding().liveWord.getAdapterWord().getData()) {
                if (row instanceof MsgInfoBean && "今晚一起练习身体扫描".equals(((MsgInfoBean) row).getContent())) return true;
            }
            return false;
        });
    }

    @Test
    public void listsTheRoomsGoods() throws Exception {
        // Room 904 of the seed recommends one course.
        ULiveActivity room = LiveTestSupport.openRoom("904");
        View goods = room.getBinding().liveAudience.getMBinding().goodIcon;
        await(() -> goods.getVisibility() == View.VISIBLE);

        goods.performClick();
        idle();
        RecyclerView list = (RecyclerView) LiveTestSupport.windowView(room, R.id.rv_good_list);
        TextView title = AppTestSupport.row(list, 0).findViewById(R.id.tv_good_title);
        assertEquals("正念入门七日课", title.getText().toString());
    }
}

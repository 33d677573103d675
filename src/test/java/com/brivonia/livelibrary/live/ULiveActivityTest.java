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
import com.melrenia.des.utils.EventBusUtilKt;
import com.melrenia.des.utils.MessageEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
    public void theUnboughtDialogsExitLeavesTheRoom() throws Exception {
        ULiveActivity room = LiveTestSupport.openRoom("13700000067", "902");
        await(() -> LiveTestSupport.windowView(room, "退出直播") != null);
        LiveTestSupport.windowView(room, "退出直播").performClick();
        await(room::isFinishing);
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
    public void theTenthLikeGoesOutAtOnce() throws Exception {
        ULiveActivity room = LiveTestSupport.openRoom("13700000062", "904");
        StubServer server = AppTestSupport.server();
        await(() -> room.liveInfo != null);
        int before = server.find("liveRooms", "liveConfigId", "904").get("likeTimes").getAsInt();

        for (int i = 0; i < 10; i++) room.getBinding().liveAudience.clickLike();
        // The clock stands still: the batch does not wait for the 2 s quiet period.
        await(() -> before + 10 == server.find("liveRooms", "liveConfigId", "904").get("likeTimes").getAsInt());
    }

    @Test
    public void aRoomOnAirWithoutAStreamAddressStillOpens() throws Exception {
        // Room 907 of the seed is on air, but the server gives no stream address (its line list is empty).
        ULiveActivity room = LiveTestSupport.openRoom("13700000064", "907");
        TextView people = room.findViewById(R.id.tv_live_people);
        await(() -> room.liveInfo != null && people.getText().toString().endsWith("人在看"));
        // The room went on to enter (the pull player's enterRoom) with no line to play.
        await(() -> room.getBinding().imError.getText().toString().contains("开始进入直播间"));
        assertTrue(room.liveInfo.getListLine().isEmpty());
        // The entry did not throw back into the config load: no failed load is counted (none retried).
        assertEquals(0, room.getConfigFailCount());
    }

    @Test
    public void aLikeJoinsALikeToJoinLotteryOnceItsPanelIsOpened() throws Exception {
        // Room 904 of the seed is free; its running lottery 932 is joined by a like (joinType "4"). Another viewer joined first.
        AppTestSupport.get("wwyy/course/lottery/joinLottery?lotteryConfigId=932", LiveTestSupport.session("13700000081"));
        ULiveActivity room = LiveTestSupport.openRoom("13700000082", "904");
        StubServer server = AppTestSupport.server();
        await(() -> room.liveInfo != null && room.liveInfo.getCurrentLotteryDetail() != null);

        room.getBinding().liveAudience.getMBinding().redGiftButton.performClick();
        room.getBinding().liveAudience.clickLike();
        String key = server.find("users", "mobile", "13700000082").get("userKey").getAsString();
        await(() -> server.find("lotteryRecords", "userKey", key) != null);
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
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void showsTheRoomsPinnedMessage() throws Exception {
        // Room 904 of the seed has a pinned (top) message from its lecturer; on a 1080x1920 phone it sits below the top bar.
        ULiveActivity room = LiveTestSupport.openRoom("904");
        TextView pinned = room.getBinding().liveWord.getMBindWord().tvTopMsg;
        await(() -> pinned.getVisibility() == View.VISIBLE && pinned.getText().toString().contains("今晚一起练习身体扫描"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View back = room.getBinding().liveAudience.getMBinding().backButton;
        int[] backAt = new int[2], pinnedAt = new int[2];
        back.getLocationInWindow(backAt);
        pinned.getLocationInWindow(pinnedAt);
        assertTrue("pinned at " + pinnedAt[1], pinnedAt[1] >= backAt[1] + back.getHeight());
    }

    @Test
    public void appliesForTheMicAndCancelsTheApplication() throws Exception {
        ULiveActivity room = LiveTestSupport.openBoughtRoom();
        StubServer server = AppTestSupport.server();
        JsonObject applied = applyFromTheRoom(room);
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
        ULiveActivity room = LiveTestSupport.openBoughtRoom();
        StubServer server = AppTestSupport.server();
        String id = applyFromTheRoom(room).get("id").getAsString();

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
        EventBusUtilKt.eventPost(1410, accepted);
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return room.getConnected();
        });

        room.micOffline();
        await(() -> server.find("liveInteractions", "liveConfigId", "901") == null);
    }

    /** The viewer (allowed the microphone) applies from the room's mic popup; the server's application of room 901. */
    private static JsonObject applyFromTheRoom(ULiveActivity room) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        room.micPop().showBottom();
        idle();
        room.getMicPopup().getContentView().findViewById(R.id.tv_live_apply_mic).performClick();
        StubServer server = AppTestSupport.server();
        await(() -> server.find("liveInteractions", "liveConfigId", "901") != null);
        return server.find("liveInteractions", "liveConfigId", "901");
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
    public void aPushedRecommendationShowsTheGoodsCardUntilItIsWithdrawn() throws Exception {
        // Room 904 of the seed recommends course 981.
        ULiveActivity room = LiveTestSupport.openRoom("904");
        await(() -> room.liveInfo != null);
        View card = room.getBinding().liveWord.getMBindWord().fraGood;

        EventBusUtilKt.eventPost(1410, recommendation("1"));
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return card.getVisibility() == View.VISIBLE && "981".equals(card.getTag());
        });
        EventBusUtilKt.eventPost(1410, recommendation("0"));
        await(() -> card.getVisibility() == View.GONE);
    }

    /** The room's IM push of recommendation 981 of room 904: type "1" shows it, any other withdraws it. */
    private static MsgInfoBean recommendation(String type) {
        MsgInfoExtraBean extra = new MsgInfoExtraBean();
        extra.setLiveConfigId("904");
        extra.setType(type);
        extra.setRecommendId("981");
        MsgInfoBean pushed = new MsgInfoBean();
        pushed.setName("liveBizRecommend");
        pushed.setMsgInfoExtraBean(extra);
        return pushed;
    }

    @Test
    public void aRoomThatFailsToLoadIsRetriedTwiceThenGivenUp() throws Exception {
        // There is no room 999: each load is refused.
        LiveTestSupport.openRoom("13800000066", "999");
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return ShadowToast.showedToast("进入直播失败，请稍候再试");
        });
    }

    @Test
    public void aMutedViewersMessageStaysOnHisScreenAndIsNotSent() throws Exception {
        ULiveActivity room = LiveTestSupport.openRoom("13800000068", "904");
        StubServer server = AppTestSupport.server();
        await(() -> room.liveInfo != null);

        // The lecturer mutes this viewer; the room hears so from the IM layer.
        MsgInfoExtraBean extra = new MsgInfoExtraBean();
        extra.setLiveConfigId("904");
        extra.setUserKey(server.find("users", "mobile", "13800000068").get("userKey").getAsString());
        extra.setUserIsMute("1");
        MsgInfoBean muted = new MsgInfoBean();
        muted.setName("userStatus");
        muted.setMsgInfoExtraBean(extra);
        EventBusUtilKt.eventPost(1410, muted);

        room.getBinding().liveWord.getMBindWord().etWord.setText("禁言中说的话");
        room.getBinding().liveWord.getMBindWord().tvSend.performClick();
        await(() -> {
            for (Object row : room.getBinding().liveWord.getAdapterWord().getData()) {
                if (row instanceof MsgInfoBean && "禁言中说的话".equals(((MsgInfoBean) row).getContent())) return true;
            }
            return false;
        });
        assertNull(server.find("messages", "content", "禁言中说的话"));
    }

    @Test
    public void aViewerComingInAsTheLastTipLeavesIsShownToo() throws Exception {
        ULiveActivity room = LiveTestSupport.openRoom("904");
        await(() -> room.liveInfo != null);
        // Any tip the room showed on entering has gone.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        TextView tip = room.getBinding().liveWord.getMBindWord().tvTip;
        comesIn("A*** 来了");
        idle();
        assertEquals("A*** 来了", tip.getText().toString());
        // The tip slides out a second after it shows; the next viewer comes in before that.
        comesIn("B*** 来了");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("B*** 来了", tip.getText().toString());
    }

    /** Another viewer's enter notice (type 1520), as the IM layer hands it to the room. */
    private static void comesIn(String content) {
        MsgInfoBean notice = new MsgInfoBean();
        notice.setType(1520);
        notice.setContent(content);
        LiveUserBean user = new LiveUserBean();
        user.setMsgInfoBean(notice);
        LiveManager.INSTANCE.getObservable().postMessage(new MessageEvent(770, user));
    }

    /** A mute pushed to a room, a mic link's signature hold for the whole app (LiveManager); the next room starts unmuted, unlinked. */
    @After
    public void unmute() {
        AppTestSupport.screensLeave();
        LiveManager.INSTANCE.setReady(false);
        LiveManager.INSTANCE.setLiveSig(null);
    }

    @Test
    public void listsTheRoomsGoods() throws Exception {
        // Room 904 of the seed recommends one course.
        ULiveActivity room = LiveTestSupport.openRoom("904");
        View goods = room.getBinding().liveAudience.getMBinding().goodIcon;
        await(() -> room.getRecommendList() != null && goods.getVisibility() == View.VISIBLE);

        goods.performClick();
        idle();
        RecyclerView list = (RecyclerView) LiveTestSupport.windowView(room, R.id.rv_good_list);
        TextView title = AppTestSupport.row(list, 0).findViewById(R.id.tv_good_title);
        assertEquals("正念入门七日课", title.getText().toString());
    }
}

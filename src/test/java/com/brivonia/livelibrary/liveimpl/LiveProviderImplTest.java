/*
 * Drives the /live/provider bridge the way the room's H5 lottery panel does. Each test opens a
 * room and waits until the room has loaded its running lottery and hosts the bottom H5 fragment.
 * It then hands a liveLotteryJoin JsCallBean to ARouterUtil's live provider, with that fragment as
 * the caller. The outcome checked is the stub server's lotteryRecords collection. A join by set
 * words or by any message lands only once the viewer sends, so those tests also drive the word box
 * and the send button.
 */
package com.brivonia.livelibrary.liveimpl;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.live.ULiveActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.base.BaseH5Fragment2;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.JsCallBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The /live/provider bridge: the H5 lottery panel of the room asks to join the running lottery. */
@RunWith(RobolectricTestRunner.class)
public class LiveProviderImplTest {
    @Test
    public void joiningFromTheLotteryPanelEntersTheRunningLottery() throws Exception {
        // The wait needs both the loaded lottery detail and the bottom H5 fragment, so
        // handleLiveCall only runs once the room it speaks for is fully loaded.
        ULiveActivity room = LiveTestSupport.openBoughtRoom();
        StubServer server = AppTestSupport.server();
        // Seed lottery 931 runs in room 901; joinType "1" joins at once. The bought room hosts the
        // H5 lottery panel.
        await(() -> room.liveInfo.getCurrentLotteryDetail() != null
                && room.getBinding().liveAudience.getMBottomH5Fragment() != null);
        BaseH5Fragment2<?> panel = room.getBinding().liveAudience.getMBottomH5Fragment();

        JsCallBean call = new JsCallBean();
        // The params are a JSON string: eventName picks the join, and liveConfigId and
        // lotteryConfigId name room 901 and lottery 931 as the seed pairs them.
        call.setParams("{\"eventName\":\"liveLotteryJoin\",\"liveConfigId\":\"901\",\"lotteryConfigId\":\"931\"}");
        ARouterUtil.INSTANCE.getLiveProvider().handleLiveCall(panel, call);

        // The record is written after an asynchronous server call, so it is awaited rather than
        // asserted at once.
        await(() -> server.find("lotteryRecords", "lotteryConfigId", "931") != null);
    }

    @Test
    public void aJoinTheServerRefusesIsToldAndNotEntered() throws Exception {
        // Signs in as a viewer of its own, so the check that no record exists can be keyed to this
        // viewer's userKey.
        ULiveActivity room = LiveTestSupport.openBoughtRoom("13700000065", "901");
        StubServer server = AppTestSupport.server();
        await(() -> room.liveInfo.getCurrentLotteryDetail() != null
                && room.getBinding().liveAudience.getMBottomH5Fragment() != null);
        // The lecturer has cancelled lottery 931 and the room has not heard yet.
        server.set("lotteries", "id", "931", "lotteryState", "4");

        // Lottery 931 was cancelled on the server only, after the room loaded it, so the room
        // still offers the join and the refusal must come from the server's answer.
        JsCallBean call = new JsCallBean();
        call.setParams("{\"eventName\":\"liveLotteryJoin\",\"liveConfigId\":\"901\",\"lotteryConfigId\":\"931\"}");
        ARouterUtil.INSTANCE.getLiveProvider().handleLiveCall(room.getBinding().liveAudience.getMBottomH5Fragment(), call);
        // The refusal toast is awaited first, because only once the join has been answered does
        // the missing record prove that nothing was entered.
        await(() -> ShadowToast.showedToast("抽奖已结束"));
        String key = server.find("users", "mobile", "13700000065").get("userKey").getAsString();
        assertNull(server.find("lotteryRecords", "userKey", key));
    }

    /** Lottery 931 runs again as in the seed (the refusal test cancels it). */
    @After
    public void restoreTheLottery() {
        AppTestSupport.screensLeave();
        // The stub server keeps state across tests, and the refusal test leaves 931 in state "4";
        // setting it back to "2" lets later tests find it running.
        AppTestSupport.server().set("lotteries", "id", "931", "lotteryState", "2");
    }

    /**
     * For joinType "2" the provider does not join by itself: it fills the word box with the set
     * words, and the join lands only when they are sent.
     */
    @Test
    public void aLotteryJoinedByWordsPutsThemInAndJoinsOnceTheyAreSent() throws Exception {
        // Seed lottery 933 runs in paid room 902 and is joined by sending "我要参加" (joinType "2").
        ULiveActivity room = LiveTestSupport.openBoughtRoom("13800000062", "902");
        StubServer server = AppTestSupport.server();
        await(() -> room.liveInfo.getCurrentLotteryDetail() != null
                && room.getBinding().liveAudience.getMBottomH5Fragment() != null);

        JsCallBean call = new JsCallBean();
        call.setParams("{\"eventName\":\"liveLotteryJoin\",\"liveConfigId\":\"902\",\"lotteryConfigId\":\"933\"}");
        ARouterUtil.INSTANCE.getLiveProvider().handleLiveCall(room.getBinding().liveAudience.getMBottomH5Fragment(), call);
        EditText words = room.getBinding().liveWord.getMBindWord().etWord;
        await(() -> "我要参加".contentEquals(words.getText()));
        // The set words in the box and no record yet show that the call only prepared the join.
        assertNull(server.find("lotteryRecords", "lotteryConfigId", "933"));

        // Sending is what joins; the awaited record for 933 proves the send went through the
        // lottery path.
        room.getBinding().liveWord.getMBindWord().tvSend.performClick();
        await(() -> server.find("lotteryRecords", "lotteryConfigId", "933") != null);
    }

    /**
     * This is the contrast with the words case: the box stays empty, and the room only keeps the
     * pending join in liveInfo's joinLotteryDetail until a message is sent.
     */
    @Test
    public void aLotteryJoinedByAnyMessageJoinsOnceOneIsSent() throws Exception {
        // Seed lottery 934 runs in free room 906 and is joined by sending anything (joinType "3").
        ULiveActivity room = LiveTestSupport.openRoom("13800000065", "906");
        StubServer server = AppTestSupport.server();
        await(() -> room.liveInfo != null && room.liveInfo.getCurrentLotteryDetail() != null
                && room.getBinding().liveAudience.getMBottomH5Fragment() != null);

        JsCallBean call = new JsCallBean();
        call.setParams("{\"eventName\":\"liveLotteryJoin\",\"liveConfigId\":\"906\",\"lotteryConfigId\":\"934\"}");
        ARouterUtil.INSTANCE.getLiveProvider().handleLiveCall(room.getBinding().liveAudience.getMBottomH5Fragment(), call);
        EditText words = room.getBinding().liveWord.getMBindWord().etWord;
        await(() -> room.liveInfo.getJoinLotteryDetail() != null);
        // An empty box tells this join apart from joinType "2", which would have typed the set
        // words.
        assertEquals("", words.getText().toString());

        String key = server.find("users", "mobile", "13800000065").get("userKey").getAsString();
        assertNull(server.find("lotteryRecords", "userKey", key));

        // The text has nothing to do with the lottery, because any sent message must be enough to
        // join.
        words.setText("老师晚上好");
        room.getBinding().liveWord.getMBindWord().tvSend.performClick();
        await(() -> server.find("lotteryRecords", "userKey", key) != null);
    }
}

package com.brivonia.livelibrary.live;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.commonlibrary.SharePopupWindow;
import com.brivonia.livelibrary.LiveManager;
import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.R;
import com.brivonia.livelibrary.databinding.LiveAndienceBinding;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.JsCallBean;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.common.model.MsgInfoExtraBean;
import com.melrenia.des.utils.EventBusUtilKt;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.util.concurrent.TimeUnit;

/** Room 906 of the seed is on air (free, the five lines the app builds; lottery 934 joined by any message). */
@RunWith(RobolectricTestRunner.class)
public class ULiveActivityOnAirTest {
    private static final String FAR = "4102444800000";

    /**
     * Lottery 934 runs again as in the seed (the result test brings its end near, the cancel test cancels it). The room
     * leaves: its entry's last answers (the chat history) may still be on their way, and must not lay it out in the next
     * test's set-up.
     */
    @After
    public void restoreTheLottery() {
        AppTestSupport.screensLeave();
        AppTestSupport.server().set("lotteries", "id", "934", "endTimeLong", FAR);
        AppTestSupport.server().set("lotteries", "id", "934", "lotteryState", "2");
    }

    @Test
    public void choosingAnotherQualityPlaysThatLine() throws Exception {
        // An earlier room's stream must not count as this room's; an earlier mic link (its room never left) would make this room RTC.
        V2TXLivePlayerImpl.lastUrl = null;
        LiveManager.INSTANCE.setLiveSig(null);
        ULiveActivity room = LiveTestSupport.openRoom("13800000063", "906");
        TextView line = room.getBinding().liveAudience.getMBinding().lineText;
        // The room plays its preselected line, 原画, and says so.
        await(() -> room.liveInfo != null && line.getVisibility() == View.VISIBLE && "rtmp://127.0.0.1/live/live906_op".equals(V2TXLivePlayerImpl.lastUrl));
        assertEquals("原画", line.getText().toString());

        line.performClick();
        idle();
        AppTestSupport.clickRow((RecyclerView) LiveTestSupport.windowView(room, R.id.rv_live_choose), 2);
        await(() -> "标清".contentEquals(line.getText()) && "rtmp://127.0.0.1/live/live906".equals(V2TXLivePlayerImpl.lastUrl));
    }

    @Test
    public void sharingTheRoomOffersWeChat() throws Exception {
        ULiveActivity room = LiveTestSupport.openRoom("13800000063", "906");
        await(() -> room.liveInfo != null);

        room.getBinding().liveAudience.getMBinding().shareButton.performClick();
        await(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown instanceof SharePopupWindow && shown.isShowing();
        });
    }

    @Test
    public void aDrawPushedToTheRoomEndsTheCountdownAndTellsThePanelTheResult() throws Exception {
        String mobile = "13800000064";
        StubServer server = AppTestSupport.signedIn(mobile);
        AppTestSupport.get("wwyy/course/lottery/joinLottery?lotteryConfigId=934", LiveTestSupport.session(mobile));
        long end = System.currentTimeMillis() + 8_000;
        server.set("lotteries", "id", "934", "endTimeLong", String.valueOf(end));
        ULiveActivity room = LiveTestSupport.openRoom(mobile, "906");
        LiveAndienceBinding bar = room.getBinding().liveAudience.getMBinding();
        WebView panel = countdownStarted(room);
        await(() -> bar.timeText.getText().toString().startsWith("00:0"));

        // The countdown runs out; the server draws at the end.
        long remain = room.liveInfo.getCurrentLotteryDetail().getRemainTime();
        assertTrue("remain " + remain, remain <= 8_000);
        await(() -> {
            if (!"抽奖中".contentEquals(bar.timeText.getText())) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "抽奖中".contentEquals(bar.timeText.getText());
        });
        await(() -> System.currentTimeMillis() > end);

        EventBusUtilKt.eventPost(1410, lotteryPush("3"));
        await(() -> "已开奖".contentEquals(bar.timeText.getText()));
        await(() -> String.valueOf(shadowOf(panel).getLastLoadedUrl()).contains("live-lottery-end"));
        assertTrue(shadowOf(panel).getLastLoadedUrl().contains("\"lotteryConfigId\":\"934\""));
        assertTrue(bar.liveH5Frame.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aCancelledLotteryLeavesTheRoomAndThePanelIsTold() throws Exception {
        ULiveActivity room = LiveTestSupport.openRoom("13800000067", "906");
        await(() -> room.liveInfo != null && room.liveInfo.getCurrentLotteryDetail() != null
                && room.getBinding().liveAudience.getMBottomH5Fragment() != null);
        WebView panel = panelPage(room);
        Object bridge = shadowOf(panel).getJavascriptInterface("android");
        bridge.getClass().getMethod("wwyyH5EventReceive", String.class).invoke(bridge, "{\"successCb\":\"liveEvent\"}");

        // The lecturer cancels lottery 934; the room hears so from the IM layer.
        AppTestSupport.server().set("lotteries", "id", "934", "lotteryState", "4");
        EventBusUtilKt.eventPost(1410, lotteryPush("4"));
        await(() -> String.valueOf(shadowOf(panel).getLastLoadedUrl()).contains("live-lottery-cancel"));
        assertNull(room.liveInfo.getCurrentLotteryDetail());
    }

    @Test
    public void aViewerWhoDidNotJoinSeesTheDrawAtTheCountdownsEndAndTheLotteryGoneAMinuteLater() throws Exception {
        // Rooms of earlier tests (Robolectric destroys none) would act on this room's lottery 934 as the clock runs.
        AppTestSupport.forgetEarlierTests();
        LiveManager.INSTANCE.clearObservers();
        AppTestSupport.server().set("lotteries", "id", "934", "endTimeLong", String.valueOf(System.currentTimeMillis() + 20_000));
        ULiveActivity room = LiveTestSupport.openRoom("13700000063", "906");
        LiveAndienceBinding bar = room.getBinding().liveAudience.getMBinding();
        await(() -> room.liveInfo != null && room.liveInfo.getCurrentLotteryDetail() != null
                && room.getBinding().liveAudience.getMBottomH5Fragment() != null);
        room.getMLoadService(); // the state page goes in now, not over the running countdown (countdownStarted)
        JsCallBean ready = new JsCallBean();
        ready.setParams("{\"eventName\":\"webviewPageReady\"}");
        ARouterUtil.INSTANCE.getLiveProvider().handleLiveCall(room.getBinding().liveAudience.getMBottomH5Fragment(), ready);
        await(() -> bar.timeText.getText().toString().startsWith("00:"));

        // The room's clock runs past the end (a tick a second): 5 s after it the viewer, who has no record, is
        // shown the draw without asking the server.
        for (int s = 0; s < 30 && !"已开奖".contentEquals(bar.timeText.getText()); s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("已开奖", bar.timeText.getText().toString());
        assertEquals(View.VISIBLE, bar.redGiftButton.getVisibility());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertNull(room.liveInfo.getCurrentLotteryDetail());
        assertEquals(View.GONE, bar.redGiftButton.getVisibility());
    }

    @Test
    public void aViewerWhoJoinsInTheRoomHasThePanelToldOfTheDraw() throws Exception {
        AppTestSupport.forgetEarlierTests();
        LiveManager.INSTANCE.clearObservers();
        StubServer server = AppTestSupport.server();
        server.set("lotteries", "id", "934", "endTimeLong", String.valueOf(System.currentTimeMillis() + 20_000));
        ULiveActivity room = LiveTestSupport.openRoom("13700000083", "906");
        LiveAndienceBinding bar = room.getBinding().liveAudience.getMBinding();
        WebView panel = countdownStarted(room);
        await(() -> bar.timeText.getText().toString().startsWith("00:"));

        // The viewer opens the lottery and joins it by a message.
        bar.redGiftButton.performClick();
        room.getBinding().liveWord.getMBindWord().etWord.setText("我来参加");
        room.getBinding().liveWord.getMBindWord().tvSend.performClick();
        await(() -> "已参与抽奖".equals(ShadowToast.getTextOfLatestToast()));

        // The server draws at the end; the room's clock runs past it and asks for the result.
        server.set("lotteries", "id", "934", "endTimeLong", String.valueOf(System.currentTimeMillis()));
        await(() -> {
            if (String.valueOf(shadowOf(panel).getLastLoadedUrl()).contains("live-lottery-end")) return true;
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return false;
        });
    }

    @Test
    public void aWonLotteryNotYetClaimedShowsItIsWaitingToBeClaimed() throws Exception {
        // The viewer joined lottery 934, it has been drawn and he won; he has not claimed the prize.
        String mobile = "13700000061";
        StubServer server = AppTestSupport.signedIn(mobile);
        AppTestSupport.get("wwyy/course/lottery/joinLottery?lotteryConfigId=934", LiveTestSupport.session(mobile));
        server.set("lotteries", "id", "934", "endTimeLong", String.valueOf(System.currentTimeMillis() - 1_000));
        server.set("lotteryRecords", "userKey", server.find("users", "mobile", mobile).get("userKey").getAsString(), "winningState", "1");
        ULiveActivity room = LiveTestSupport.openRoom(mobile, "906");
        await(() -> room.liveInfo != null && room.getBinding().liveAudience.getMBottomH5Fragment() != null);

        // The lottery panel's page is ready: the room shows its lottery state.
        JsCallBean ready = new JsCallBean();
        ready.setParams("{\"eventName\":\"webviewPageReady\"}");
        ARouterUtil.INSTANCE.getLiveProvider().handleLiveCall(room.getBinding().liveAudience.getMBottomH5Fragment(), ready);
        TextView label = room.getBinding().liveAudience.getMBinding().lotteryWaitText;
        await(() -> label.getVisibility() == View.VISIBLE && "待领取".contentEquals(label.getText()));
    }

    /** The room's IM push of lottery 934 of room 906 in that state. */
    private static MsgInfoBean lotteryPush(String state) {
        MsgInfoExtraBean extra = new MsgInfoExtraBean();
        extra.setLiveConfigId("906");
        extra.setLotteryId("934");
        extra.setLotteryState(state);
        MsgInfoBean pushed = new MsgInfoBean();
        pushed.setName("liveLottery");
        pushed.setMsgInfoExtraBean(extra);
        return pushed;
    }

    /**
     * The room's lottery panel page, listening for the room's events and told it is ready: the room shows the lottery and
     * starts its countdown. The room's state page goes in at its first loading call (entering the live), re-attaching the
     * bar: a countdown already running would stop. Put in first, as the room's entry does before its panel page is ready.
     */
    private static WebView countdownStarted(ULiveActivity room) throws Exception {
        await(() -> room.liveInfo != null && room.liveInfo.getCurrentLotteryDetail() != null
                && room.getBinding().liveAudience.getMBottomH5Fragment() != null);
        room.getMLoadService();
        WebView panel = panelPage(room);
        Object bridge = shadowOf(panel).getJavascriptInterface("android");
        bridge.getClass().getMethod("wwyyH5EventReceive", String.class).invoke(bridge, "{\"successCb\":\"liveEvent\"}");
        JsCallBean ready = new JsCallBean();
        ready.setParams("{\"eventName\":\"webviewPageReady\"}");
        ARouterUtil.INSTANCE.getLiveProvider().handleLiveCall(room.getBinding().liveAudience.getMBottomH5Fragment(), ready);
        return panel;
    }

    private static WebView panelPage(ULiveActivity room) throws InterruptedException {
        WebView[] web = new WebView[1];
        await(() -> (web[0] = AppTestSupport.webView(room.getBinding().liveAudience.getMBottomH5Fragment().getView())) != null
                && shadowOf(web[0]).getJavascriptInterface("android") != null);
        return web[0];
    }
}

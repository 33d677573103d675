package com.brivonia.wzhxl.module_chat.video;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.rtc.RTCFloatView;
import com.ding.rtc.DingRtcEngine;
import com.ding.rtc.DingRtcEngineEventListener;
import com.google.gson.Gson;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.common.permission.AVCallFloatView;
import com.melrenia.des.common.permission.FloatWindowManager;
import com.melrenia.des.utils.EventBusUtilKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating call window: a connected call goes on in it while the app is used; a tap brings the call screen back.
 * Without the overlay permission the manager's dialog leads to its settings page, and the call screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class CallFloatWindowTest {
    /** The window manager lives for the whole JVM. */
    @After
    public void closeTheWindow() {
        FloatWindowManager.getInstance().removeAllFloatViews();
    }

    @Test
    public void theCallShrinksToTheFloatingWindowAndATapReopensIt() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        AppTestSupport.signedIn();
        WVideoActivity call = VideoCallTest.videoCall();
        DingRtcEngine consultant = VideoCallTest.answer(call, new DingRtcEngineEventListener() { });
        await(call::isConnected);

        call.getBinding().imgChatScale.performClick();
        AppTestSupport.idle();
        AVCallFloatView window = FloatWindowManager.getInstance().getMainFloatView();
        assertTrue(window.playerCallback instanceof RTCFloatView);
        // With the permission granted, no settings page is opened.
        assertNull(shadowOf(call).getNextStartedActivity());

        // A tap (down and up in place) on the window: the call screen comes back, the window goes.
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent[] back = new Intent[1];
        await(() -> (back[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue(back[0].getComponent().getClassName().endsWith("WVideoActivity"));
        assertTrue(back[0].getBooleanExtra("isBackByFloat", false));
        assertNull(FloatWindowManager.getInstance().getMainFloatView());

        WVideoActivity again = (WVideoActivity) AppTestSupport.start(back[0]);
        assertTrue(again.isConnected());
        again.getBinding().imgVideoClose.performClick();
        await(again::isFinishing);
        consultant.destroy();
    }

    @Test
    public void onlyTheEndMessageOfTheCallsOwnOrderEndsTheFloatingCall() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        AppTestSupport.signedIn();
        WVideoActivity call = VideoCallTest.videoCall();
        List<String> left = new ArrayList<>();
        DingRtcEngine consultant = VideoCallTest.answer(call, new DingRtcEngineEventListener() {
            @Override
            public void onRemoteUserOffLineNotify(String uid, DingRtcEngine.DingRtcUserOfflineReason reason) {
                left.add(uid);
            }
        });
        await(call::isConnected);
        call.getBinding().imgChatScale.performClick();
        AppTestSupport.idle();

        // Back in the chat while the call goes on in the window: an end message of another order leaves the call on.
        ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        EventBusUtilKt.eventPostChatArrived(endMessage("OTHER-ORDER"));
        AppTestSupport.idle();
        assertTrue(left.isEmpty());

        EventBusUtilKt.eventPostChatArrived(endMessage(ChatTestSupport.ORDER_NOW));
        await(() -> !left.isEmpty());
        consultant.destroy();
    }

    /** A call message of type 5 (the peer ended the call) on the order, from a mobile that is no chat's. */
    private static MsgInfoBean endMessage(String orderNo) {
        return new Gson().fromJson("{\"msgUid\":\"end-" + System.nanoTime() + "\",\"msgClassify\":\"4\",\"msgType\":\"5\","
                + "\"fromUserMobile\":\"13900000009\",\"msgInfoExtraBean\":{\"orderNo\":\"" + orderNo
                + "\",\"fromUserMobile\":\"13900000009\"}}", MsgInfoBean.class);
    }

    @Test
    public void withoutTheOverlayPermissionTheDialogLeadsToItsSettingsOnce() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        AppTestSupport.signedIn();
        WVideoActivity call = VideoCallTest.videoCall();

        call.getBinding().imgChatScale.performClick();
        AppTestSupport.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();

        Intent settings = shadowOf(call).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertNull(shadowOf(call).getNextStartedActivity());
        assertNull(FloatWindowManager.getInstance().getMainFloatView());
        assertFalse(call.isFinishing());
        call.getBinding().imgVideoClose.performClick();
        await(call::isFinishing);
    }
}

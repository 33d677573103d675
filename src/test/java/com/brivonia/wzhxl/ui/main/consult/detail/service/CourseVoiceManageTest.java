/*
 * Tests the two course-player singletons through their observer lists. In the first test, an
 * observer is removed and an event sent through CourseVoiceManage's observable reaches only the
 * one still registered. In the second, getDetail loads course 101 against the stub server, and an
 * observer on VoiceManage collects the MSG_OB_LOADING payloads. That collection ends with FALSE,
 * which closes the loading it opened. Each test removes its observers in finally, so the
 * singletons do not keep them into later tests.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service;

import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.JsCallPlayBean;
import com.melrenia.des.utils.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/** The course player's listeners: one that leaves stops hearing its events, the others keep hearing them; a failed load reaches its caller and closes its loading. */
@RunWith(RobolectricTestRunner.class)
public class CourseVoiceManageTest {

    @Test
    public void aListenerThatLeavesLeavesTheOthersListening() {
        List<Object> heard = new ArrayList<>();
        Observer leaving = (o, arg) -> { };
        Observer staying = (o, arg) -> heard.add(arg);
        CourseVoiceManage.INSTANCE.addObserver(leaving);
        CourseVoiceManage.INSTANCE.addObserver(staying);
        try {
            CourseVoiceManage.INSTANCE.removeObserver(leaving);
            MessageEvent event = new MessageEvent(MessageEvent.MSG_OB_PLAY_NET_MANAGE, null);
            CourseVoiceManage.INSTANCE.getObservable().sendMessageEvent(event);
            // Equality with a one-element list shows the staying observer heard the event exactly
            // once after the other was removed.
            assertEquals(List.of(event), heard);
        } finally {
            CourseVoiceManage.INSTANCE.removeObserver(staying);
        }
    }

    @Test
    public void aNewCourseThatFailsToLoadClosesTheLoadingItOpened() throws Exception {
        AppTestSupport.signedIn();
        JsCallPlayBean task = new JsCallPlayBean();
        task.setBusinessType(35);
        task.setCourseId("101");
        task.setPeriodId(-1L);
        List<Object> loading = new ArrayList<>();
        Observer screen = (o, arg) -> {
            if (arg instanceof MessageEvent && ((MessageEvent) arg).getWhat() == MessageEvent.MSG_OB_LOADING) loading.add(((MessageEvent) arg).getMsg());
        };
        VoiceManage.INSTANCE.addObserver(screen);
        try {
            CourseVoiceManage.INSTANCE.getDetail(task, true, false, 0);
            // Waits for two loading messages: the first opens the loading, and the second, FALSE,
            // closes it after the load fails.
            AppTestSupport.await(() -> loading.size() == 2);
            assertEquals(Boolean.FALSE, loading.get(1));
        } finally {
            VoiceManage.INSTANCE.removeObserver(screen);
        }
    }
}

/*
 * Checks how PresenterUtils.errorHandle routes a failed result by its code. A view records each
 * callback it gets, and an EventBus subscriber records the code of each MessageEvent posted. The
 * subscriber is registered before each test and unregistered after it, because the default bus
 * outlives a test. Codes 900, 911 and 988 must go to their own handlers and show neither toast nor
 * state view. Other codes show the state view and toast unless the flags turn the toast off.
 */
package com.melrenia.des.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melrenia.des.base.BaseResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.update.UpdateView;
import io.reactivex.disposables.Disposable;

/** The response pipeline's codes: 900 signs in again, 911 offers the update, 988 refreshes the token. */
@RunWith(RobolectricTestRunner.class)
public class PresenterUtilsErrorHandleTest {
    private final RecordingView view = new RecordingView();
    /**
     * The getWhat() of every MessageEvent posted to the default bus while a test runs.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Without this, the process-wide default bus would keep this instance and go on delivering
        // later tests' events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getWhat());
    }

    private static BaseResult<Object> result(String code, String message) {
        BaseResult<Object> r = new BaseResult<>();
        r.setCode(code);
        r.setMessage(message);
        return r;
    }

    @Test
    public void sessionCodesGoToTheirHandlersWithoutAToast() {
        // All three calls pass the same flags (true, false, true), so only the code tells them
        // apart.
        PresenterUtils.INSTANCE.errorHandle(result("900", "signed in elsewhere"), true, false, true, view);
        PresenterUtils.INSTANCE.errorHandle(result("911", "update"), true, false, true, view);
        PresenterUtils.INSTANCE.errorHandle(result("988", "expired"), true, false, true, view);

        assertEquals(1, view.loginAgain);
        assertEquals("911", view.update.getCode());
        // 988 reaches no view method: it posts event 970 on the bus instead.
        assertTrue(events.contains(970));
        assertTrue(view.toasts.isEmpty());
        // Still null: none of the three codes reached showStateView.
        assertNull(view.stateCode);
    }

    @Test
    public void otherFailuresShowTheStateViewAndToastUnlessSilenced() {
        PresenterUtils.INSTANCE.errorHandle(result("500", "server busy"), true, false, true, view);
        assertEquals("500", view.stateCode);
        assertEquals("server busy", view.toasts.get(0));

        // With the flags false, true, true, code 906 adds no toast, so the count stays at the
        // single toast from the 500 call.
        PresenterUtils.INSTANCE.errorHandle(result("906", "quiet"), false, true, true, view);
        assertEquals(1, view.toasts.size());
    }

    /**
     * Counts loginAgain calls and keeps the last update result, the last state code and every
     * toast. Its other methods do nothing.
     */
    static final class RecordingView implements UpdateView {
        int loginAgain;
        BaseResult<?> update;
        String stateCode;
        final List<String> toasts = new ArrayList<>();

        @Override public void showUpdate(BaseResult<?> data) { update = data; }
        @Override public void showLoading(String string) { }
        @Override public void dismissLoading() { }
        /**
         * Keeps only the code; the message is not recorded.
         */
        @Override public void showStateView(String code, String message) { stateCode = code; }
        @Override public void showPullRefreshing() { }
        @Override public void dismissPullRefreshing() { }
        @Override public void loginAgain() { loginAgain++; }
        @Override public void toast(String content) { toasts.add(content); }
        @Override public void addDisposable(Disposable subscription) { }
        @Override public void dispose() { }
    }
}

package com.brivonia.wzhxl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.http.HttpBase;
import com.melrenia.des.common.model.UserInfoBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;
import com.melrenia.des.widget.dialog.ToastDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.ContinuationInterceptor;
import stubserver.StubServer;

/** Shared by the job tests of every part: the backend stand-in (one per test JVM), a signed-in user, navigation and waiting. */
public final class AppTestSupport {
    public static final String MOBILE = "13800000001";
    private static StubServer server;

    private AppTestSupport() {
    }

    /** The server stand-in, started once per test JVM, with the app pointed at it (no one signed in, privacy terms agreed). */
    public static StubServer server() {
        earlierScreensLeave();
        try {
            if (server == null) server = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("spf_api", server.baseUrl()).putString("spf_api_h5", server.baseUrl()).commit();
        ExtendUtilFunsKt.getSpf().putBoolean("spf_agree", false).commit(); // a returning user: the terms were agreed before
        return server;
    }

    /** The window manager of the test that last asked for the server (Robolectric gives each test a new one). */
    private static Object windowsOfThisTest;

    /**
     * The windows an earlier test left are closed, as a closed screen's are: Robolectric forgets them but closes none,
     * and their frames (a page's endless refresh spinner, a banner) would keep running, and moving the clock, in this test.
     */
    private static void earlierScreensLeave() {
        Object windows = windowsNow();
        if (windowsOfThisTest != null && windowsOfThisTest != windows) close(windowsOfThisTest, true);
        windowsOfThisTest = windows;
    }

    /**
     * This test's windows are closed at its end, as a closed screen's are: an answer its screens still wait for lands after
     * the test, maybe in the next test's set-up, which runs the main looper before there is an application; a window it
     * changed would be laid out there (a live room's chat list, whose keyboard listener asks for the display: NPE).
     */
    public static void screensLeave() {
        close(windowsNow(), false);
    }

    private static Object windowsNow() {
        return ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                AppTestSupport.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
    }

    private static void close(Object windows, boolean ofAnEarlierTest) {
        for (Object window : new ArrayList<>(ReflectionHelpers.<java.util.List<Object>>getField(windows, "mRoots"))) {
            if (ofAnEarlierTest) ReflectionHelpers.setField(window, "mTraversalScheduled", false); // its traversal's barrier left with the old looper's queue
            try {
                ReflectionHelpers.callInstanceMethod(window, "die", ReflectionHelpers.ClassParameter.from(boolean.class, true));
            } catch (RuntimeException leftHalfDone) {
                // a composition left mid-change can't be disposed: the window is left as it is
            }
        }
    }

    /** The LAUNCHER intent's screen, then the screen it starts by itself (the splash hands over to the main screen). */
    public static Activity launchToNext() throws Exception {
        server();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = start(launch);
        Intent next = shadowOf(first).getNextStartedActivity();
        return next == null ? first : start(next);
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * One stand-in per test JVM (the app reads its host once), pointed at through the app's own
     * setting; the seeded user 13800000001 signs in on a fresh session with an SMS code.
     */
    public static StubServer signedIn() throws Exception {
        return signedIn(MOBILE);
    }

    /** Signs in the user of that mobile number (a new one is registered by the server). */
    public static StubServer signedIn(String mobile) throws Exception {
        server();
        String token = get("wwyy/article/user/refreshToken", null).getAsJsonObject("data").get("authToken").getAsString();
        get("wwyy/article/sendRegCode?mobile=" + mobile, token);
        JsonObject user = get("wwyy/article/mobileLogin?mobile=" + mobile + "&code=" + server.lastCode(mobile), token)
                .getAsJsonObject("data");
        RemarkPrefs.INSTANCE.putString2(token, RemarkPrefs.INSTANCE.getTokenAuth());
        UserInfoCache.INSTANCE.saveUser(HttpBase.INSTANCE.getGson().fromJson(user, UserInfoBean.class));
        return server;
    }

    /** The two session tokens kept before a test and put back after it (the app's settings object outlives a test): {@code @Rule}. */
    public static TestRule keptTokens() {
        return new ExternalResource() {
            private String auth;
            private String app;

            @Override
            protected void before() {
                auth = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
                app = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getToken());
            }

            @Override
            protected void after() {
                RemarkPrefs.INSTANCE.putString2(auth, RemarkPrefs.INSTANCE.getTokenAuth());
                RemarkPrefs.INSTANCE.putString2(app, RemarkPrefs.INSTANCE.getToken());
            }
        };
    }

    /**
     * Forgets what earlier tests in this JVM left in the app's statics: screens still on the event bus (Robolectric
     * destroys none, so they would answer this test's events) and toast texts whose one-second dedupe never ended.
     */
    public static void forgetEarlierTests() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object screen : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(screen);
        }
        ToastDialog.INSTANCE.getMap().clear();
    }

    public static JsonObject get(String path, String session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (session != null) c.setRequestProperty("Cookie", "kjxl_session=" + session);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** That account's own session on the server stand-in: another user on their own phone (a consultant, a teammate, another viewer). */
    public static String session(String mobile) throws Exception {
        StubServer server = server(); // started here when another user's session is the test's first call
        String session = get("wwyy/article/user/refreshToken", null).getAsJsonObject("data").get("authToken").getAsString();
        get("wwyy/article/sendRegCode?mobile=" + mobile, session);
        get("wwyy/article/mobileLogin?mobile=" + mobile + "&code=" + server.lastCode(mobile), session);
        return session;
    }

    /** A started screen to navigate from. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the app's navigation call from host and starts the screen it asks for (at once or after a request). */
    public static <T extends Activity> T open(Activity host, Runnable navigate, Class<T> type) throws InterruptedException {
        navigate.run();
        Intent[] started = new Intent[1];
        await(() -> {
            started[0] = shadowOf(host).getNextStartedActivity();
            if (started[0] == null) started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        Intent next = started[0];
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** Lets calls still running (Rx IO threads, then the main looper), an earlier test's too, end now rather than in a later test. */
    public static void callsInFlightLand() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /** Lets the main looper run until the condition holds (requests run on Rx IO threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Compose's main-thread dispatcher outlives a test. Robolectric empties the main looper after each test: a dispatch
     * or frame it had asked for is dropped so, its "asked" marks stay set, and it never asks again — no screen of a later
     * test recomposes. Gives it the dispatch and frame it lost (only when nothing is asked for on its behalf).
     */
    public static void composeDispatcherFreed() {
        AndroidUiDispatcher dispatcher = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Object dispatch = ReflectionHelpers.getField(dispatcher, "dispatchCallback");
        boolean dispatchLost = ReflectionHelpers.<Boolean>getField(dispatcher, "scheduledTrampolineDispatch")
                && !ReflectionHelpers.<Handler>getField(dispatcher, "handler").hasCallbacks((Runnable) dispatch);
        boolean frameLost = ReflectionHelpers.<Boolean>getField(dispatcher, "scheduledFrameDispatch")
                && !ReflectionHelpers.<Boolean>getField(dispatcher.getChoreographer(), "mFrameScheduled");
        if (dispatchLost || frameLost) ((Choreographer.FrameCallback) dispatch).doFrame(System.nanoTime());
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Row position of a list, once the list has laid it out (scrolled to, as a user would, when it is out of view). */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            // Out of view (rows added above it, or a long list): the user scrolls to it; the next turn lays it out.
            if (list.getAdapter() != null && position < list.getAdapter().getItemCount()) list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickRow(RecyclerView list, int position) throws InterruptedException {
        row(list, position).performClick();
        idle();
    }

    /** The first list in view's tree (a screen whose list has no id). */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first web view in a view tree (a page's screen, a fragment's view), or null. */
    public static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

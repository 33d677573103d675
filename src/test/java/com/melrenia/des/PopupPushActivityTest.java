package com.melrenia.des;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.brivonia.livelibrary.live.ULiveActivity;
import com.brivonia.login_ali.msg.MyMsgActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ui.main.consult.WebActivity;
import com.brivonia.wzhxl.ui.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A tapped push notification opens the screen its payload names, in the running app. */
@RunWith(RobolectricTestRunner.class)
public class PopupPushActivityTest {
    @Test
    public void aTappedPushOpensItsTargetScreen() throws Exception {
        tappedWhileRunning("{\"url\":\"myMsg\"}");
        started(MyMsgActivity.class);
    }

    /** A push to a live room (route liveRoom): the main screen asks the server for the room, then opens it. */
    @Test
    public void aTappedLiveRoomPushOpensTheRoom() throws Exception {
        tappedWhileRunning("{\"url\":\"liveRoom\",\"liveConfigId\":\"902\"}");
        assertEquals("902", started(ULiveActivity.class).getStringExtra("live_ID"));
    }

    /** The running app (launcher → main screen) gets a message push (classify 2, type 1) whose extra routes to the app page of those params. */
    private static void tappedWhileRunning(String params) throws Exception {
        AppTestSupport.launchToNext();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the start opened by itself
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("msgClassify", "2");
        msg.addProperty("msgType", "1");
        msg.addProperty("extra", "{\"type\":\"page\",\"extra\":{\"path\":\"app\",\"params\":" + params + "}}");

        // The push SDK opens the app's popup screen with the notification's extras.
        Robolectric.buildActivity(PopupPushActivity.class, new Intent(app, PopupPushActivity.class)
                .putExtra("title", "消息").putExtra("wwyy", msg.toString())).setup();
        Intent toSplash = started(SplashActivity.class);

        // The splash lands in the running task and hands the payload on.
        inRunningTask(toSplash);
    }

    /** An SMS short link opens its web page; the same link again, while that page is on top, stacks no second copy. */
    @Test
    public void aRepeatedShortLinkDoesNotStackItsPage() throws Exception {
        AppTestSupport.launchToNext();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the start opened by itself
        }
        Uri link = Uri.parse(AppTestSupport.server().baseUrl() + "h5/index.html#/course?id=1");

        inRunningTask(new Intent(Intent.ACTION_VIEW, link, app, SplashActivity.class));
        Intent page = started(WebActivity.class);
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, page).setup();
        AppTestSupport.idle();

        inRunningTask(new Intent(Intent.ACTION_VIEW, link, app, SplashActivity.class));
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(WebActivity.class.getName(), String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
        web.pause().stop().destroy();
    }

    /** The next screen of that type started (screens the main screen opens by itself in between are passed over). */
    public static Intent started(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        AppTestSupport.await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The splash started by a tap or a link while the app runs: not the root of its task. */
    private static void inRunningTask(Intent intent) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent);
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();
        AppTestSupport.idle();
    }
}

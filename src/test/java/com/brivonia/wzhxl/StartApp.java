package com.brivonia.wzhxl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.google.gson.JsonParser;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.http.HttpUtilKt;

import stubserver.StubServer;

/**
 * The start command (README): the backend stand-in comes up, the app is pointed at it through its own
 * setting, Robolectric creates the manifest's Application, the LAUNCHER intent starts the first screen,
 * and every screen the app then starts by itself is started in turn. Prints the activity stack and saves
 * a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            pointAt(app, server.baseUrl());
            // A returning user kept the session the consent splash fetched on the first start (BaseSplashActivity.getAuthToken).
            String session = JsonParser.parseString(HttpUtilKt.getCreateUserApi().refreshToken(new HashMap<>()).blockingFirst())
                    .getAsJsonObject().getAsJsonObject("data").get("authToken").getAsString();
            RemarkPrefs.INSTANCE.putString2(session, RemarkPrefs.INSTANCE.getTokenAuth());
            ChatTestSupport.withBroker(server); // the MQTT broker beside the server
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            List<Activity> stack = new ArrayList<>();
            File screens = new File("target/screens");
            screens.mkdirs();
            for (int i = 0; next != null && i < MAX_SCREENS; i++) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                for (int wait = 0; wait < 20; wait++) { // the screens build and navigate after background work: 2 s
                    Thread.sleep(100);
                    ShadowLooper.idleMainLooper();
                }
                stack.add(activity);
                System.out.println("Started " + type.getName());
                save(activity, new File(screens, String.format("%02d-%s.png", i, type.getSimpleName())));
                do { // an intent without a component (a system page) is not one of the app's screens
                    next = shadowOf(activity).getNextStartedActivity();
                } while (next != null && next.getComponent() == null);
            }
            System.out.println("Activity stack (bottom first):");
            for (Activity activity : stack) {
                System.out.println("  " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The app reads its backend's address from the spf_api / spf_api_h5 prefs of its "config" file; spf_agree false:
     * a user who agreed to the privacy terms before (a first start opens the consent splash first, FirstStartTest).
     */
    static void pointAt(Context context, String baseUrl) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("spf_api", baseUrl).putString("spf_api_h5", baseUrl).putBoolean("spf_agree", false).commit();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen saved: " + file);
    }
}

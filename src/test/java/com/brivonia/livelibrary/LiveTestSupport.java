package com.brivonia.livelibrary;

import static com.brivonia.wzhxl.AppTestSupport.await;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivonia.livelibrary.live.ULiveActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.StubServer;

/** Opens a live room the way the app does (ARouterUtil.openLive), signed in as the live tests' own account. */
public final class LiveTestSupport {
    public static final String MOBILE = "13800000060";

    private LiveTestSupport() {
    }

    /** Room liveConfigId, once its window has focus (that is when it loads its config). */
    public static ULiveActivity openRoom(String liveConfigId) throws Exception {
        return openRoom(MOBILE, liveConfigId);
    }

    /** The room, signed in as the account of that mobile. */
    public static ULiveActivity openRoom(String mobile, String liveConfigId) throws Exception {
        AppTestSupport.signedIn(mobile);
        Activity host = AppTestSupport.host();
        ULiveActivity room = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openLive(liveConfigId, 0, "{}"), ULiveActivity.class);
        room.onWindowFocusChanged(true);
        return room;
    }

    /** Paid room 901, bought by the account: the room configures itself and starts playing. */
    public static ULiveActivity openBoughtRoom() throws Exception {
        return openBoughtRoom(MOBILE, "901");
    }

    /** The paid room, bought by the account of that mobile, once configured. */
    public static ULiveActivity openBoughtRoom(String mobile, String liveConfigId) throws Exception {
        StubServer server = AppTestSupport.signedIn(mobile);
        server.setPurchased(server.find("users", "mobile", mobile).get("id").getAsString(), liveConfigId);
        ULiveActivity room = openRoom(mobile, liveConfigId);
        await(() -> room.liveInfo != null);
        return room;
    }

    /** A session of its own signed in as the account of that mobile (the app's stays as it is). */
    public static String session(String mobile) throws Exception {
        return AppTestSupport.session(mobile);
    }

    /** A viewer (the account of that mobile) applies for a voice mic link in the room. */
    public static void applyForMic(String mobile, String liveConfigId) throws Exception {
        AppTestSupport.get("wwyy/course/live/userApplyInteraction?interactType=0&liveConfigId=" + liveConfigId, session(mobile));
    }

    /** The view showing exactly this text in a window the app added (a dialog or popup), or null. */
    public static View windowView(Context context, String text) {
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            View found = find(view, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view of that id in a window the app added (a dialog or popup), or null. */
    public static View windowView(Context context, int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            View found = view.findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

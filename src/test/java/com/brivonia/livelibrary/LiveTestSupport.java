package com.brivonia.livelibrary;

import static com.brivonia.wzhxl.AppTestSupport.await;

import android.app.Activity;

import com.brivonia.livelibrary.live.ULiveActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import stubserver.StubServer;

/** Opens a live room the way the app does (ARouterUtil.openLive), signed in as seed user 1. */
public final class LiveTestSupport {
    private LiveTestSupport() {
    }

    /** Room liveConfigId, once its window has focus (that is when it loads its config). */
    public static ULiveActivity openRoom(String liveConfigId) throws Exception {
        AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        ULiveActivity room = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openLive(liveConfigId, 0, "{}"), ULiveActivity.class);
        room.onWindowFocusChanged(true);
        return room;
    }

    /** Paid room 901, bought by user 1: the room configures itself and starts playing. */
    public static ULiveActivity openBoughtRoom() throws Exception {
        StubServer server = AppTestSupport.server();
        server.setPurchased("1", "901");
        ULiveActivity room = openRoom("901");
        await(() -> room.liveInfo != null);
        return room;
    }
}

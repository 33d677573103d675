package com.melrenia.des.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.google.gson.JsonObject;
import com.melrenia.des.push.HMS.MyHMSService;
import com.melrenia.des.push.vivo.VivoPushRegister;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import stubserver.StubServer;

/** A push channel's device token (new, or from the main screen's registration) is bound to the signed-in user through the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenBindingTest {
    /** The binding keeps the token and channel in the settings store, which outlives the test. */
    @After
    public void forgetTheToken() {
        ExtendUtilFunsKt.getSpf().edit().remove("spf_push_device_id_Huawei").remove("spf_push_device_id_TYPE").commit();
        VivoPushRegister.INSTANCE.setRegId("");
    }

    /** On a vivo phone, the main screen's push setup (3 s after its first focus) registers with vivo and binds the regId to the user. */
    @Test
    public void theMainScreensRegistrationBindsTheVendorsToken() throws Exception {
        ShadowBuild.setBrand("vivo");
        StubServer server = AppTestSupport.signedIn("13800000083");
        String userId = server.find("users", "mobile", "13800000083").get("id").getAsString();
        Activity main = AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), ComposeMainActivity.class));

        main.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        JsonObject[] bound = new JsonObject[1];
        AppTestSupport.await(() -> (bound[0] = server.find("pushBindings", "userId", userId)) != null);
        assertEquals("vivo", bound[0].get("phoneType").getAsString());
    }

    @Test
    public void aNewDeviceTokenIsBoundToTheUser() throws Exception {
        StubServer server = AppTestSupport.signedIn("13800000087");
        String userId = server.find("users", "mobile", "13800000087").get("id").getAsString();

        Robolectric.setupService(MyHMSService.class).onNewToken("hms-token-87", null);

        JsonObject[] bound = new JsonObject[1];
        AppTestSupport.await(() -> (bound[0] = server.find("pushBindings", "deviceId", "hms-token-87")) != null);
        assertEquals("huawei", bound[0].get("phoneType").getAsString());
        assertEquals(userId, bound[0].get("userId").getAsString());
    }
}

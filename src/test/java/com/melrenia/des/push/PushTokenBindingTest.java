package com.melrenia.des.push;

import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.push.HMS.MyHMSService;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A push channel's new device token is bound to the signed-in user through the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenBindingTest {
    /** The binding keeps the token and channel in the settings store, which outlives the test. */
    @After
    public void forgetTheToken() {
        ExtendUtilFunsKt.getSpf().edit().remove("spf_push_device_id_Huawei").remove("spf_push_device_id_TYPE").commit();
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

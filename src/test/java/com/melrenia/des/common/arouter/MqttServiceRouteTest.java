package com.melrenia.des.common.arouter;

import static org.junit.Assert.assertTrue;

import com.melrenia.des.common.http.HttpMqttCommonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start registers the route tables: the IM service is found by its route (/mylib/mqttservice). */
@RunWith(RobolectricTestRunner.class)
public class MqttServiceRouteTest {
    @Test
    public void theImServiceIsFoundThroughItsRoute() {
        assertTrue(String.valueOf(ARouterUtil.INSTANCE.getMqttServiceProvider()),
                ARouterUtil.INSTANCE.getMqttServiceProvider() instanceof HttpMqttCommonService);
    }
}

/*
 * Runs the chat IM calls of the app's MQTT service against a signed-in session: send, read the
 * history, recall, then read the history again. Each call returns an Rx stream, and blockingFirst
 * waits for its first value, so the steps run strictly in order.
 */
package com.melrenia.des.common.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.MqttServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Chat's IM calls through the app's MQTT service: a sent message comes back in the history until it is recalled. */
@RunWith(RobolectricTestRunner.class)
public class HttpMqttCommonServiceTest {
    /**
     * The arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException:
     * with three arguments, i = 2 reads kv[3].
     */
    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void sentMessageIsInTheHistoryUntilRecalled() throws Exception {
        AppTestSupport.signedIn();
        MqttServiceProvider service = HttpServicesKt.commonService();
        service.sentMsg(map("targetId", "peer-1", "msgUid", "m-1", "content", "hello there")).blockingFirst();

        String history = service.getHistory(map("targetId", "peer-1")).blockingFirst();
        assertTrue(history, history.contains("hello there"));

        // The recall names the message by the same msgUid, "m-1", that was given when it was sent.
        service.recall(map("msgUid", "m-1")).blockingFirst();
        assertFalse(service.getHistory(map("targetId", "peer-1")).blockingFirst().contains("hello there"));
    }
}

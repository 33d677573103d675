/*
 * Checks the app's OkHttp request pipeline by putting a recorder after its interceptors, where a
 * server would be: the recorder keeps the outgoing request and answers with a canned 200 JSON
 * body. Each test writes both tokens into the preferences store, makes a call, then inspects what
 * reached the recorder. A null recording means an earlier interceptor answered the call itself.
 */
package com.melrenia.des.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.RemarkPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * What every request gets on its way out: no auth token answers 988 locally (except the token
 * refresh itself); with tokens, the session cookie, the device headers and the common params.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpBaseInterceptorsTest {
    @Rule
    public final TestRule tokens = AppTestSupport.keptTokens();
    /**
     * Only the recorder sets this field, so it stays null when an interceptor answers the call
     * first. JUnit builds a new instance for each test, so each test starts with it null.
     */
    private Request sent;

    private OkHttpClient client() {
        // The app's own client, with the server replaced by a recorder after its interceptors.
        return HttpBase.INSTANCE.createOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    sent = chain.request();
                    // The canned body carries code "1", so any "988" in a returned body came from
                    // an app interceptor and not from this recorder.
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), "{\"code\":\"1\"}")).build();
                })
                .build();
    }

    private static void tokens(String authToken, String appToken) {
        // putString2 takes the value first and the key second. Each key comes from its own getter
        // on the preferences object.
        RemarkPrefs.INSTANCE.putString2(authToken, RemarkPrefs.INSTANCE.getTokenAuth());
        RemarkPrefs.INSTANCE.putString2(appToken, RemarkPrefs.INSTANCE.getToken());
    }

    @Test
    public void withoutAnAuthTokenOnlyTheRefreshGoesOut() throws Exception {
        tokens("", "");
        String body = client().newCall(new Request.Builder().url("http://api.test/wwyy/article/user/info").build())
                .execute().body().string();
        // The body is also the assertion message, so a failure prints what actually came back.
        assertTrue(body, body.contains("\"988\""));
        // Still null after the call: the user-info request never got past the app's interceptors.
        assertNull(sent);

        // The same empty tokens as above, yet this path does reach the recorder.
        client().newCall(new Request.Builder().url("http://api.test/wwyy/article/user/refreshToken").build()).execute();
        assertEquals("/wwyy/article/user/refreshToken", sent.url().encodedPath());
    }

    @Test
    public void signedInRequestsCarryTheSessionHeadersAndParams() throws Exception {
        tokens("auth-1", "app-2");
        // The preset Cookie "other=1" is there to be checked below: the result must be exactly the
        // session cookie, so the header is replaced, not appended to.
        client().newCall(new Request.Builder().url("http://api.test/wwyy/article/user/info?a=1")
                .header("Cookie", "other=1").build()).execute();

        assertEquals("kjxl_session=auth-1", sent.header("Cookie"));
        assertEquals("Android", sent.header("device"));
        assertEquals("app-2", sent.url().queryParameter("appToken"));
        // The request's own query parameter survives the common parameters being added.
        assertEquals("1", sent.url().queryParameter("a"));
        assertTrue(sent.url().queryParameter("api_requester").endsWith("_android_app"));
        assertTrue(sent.url().queryParameterNames().contains("channelId"));
        // The header and the query parameter must carry the same value.
        assertEquals(sent.header("channelName"), sent.url().queryParameter("entry"));
    }
}

/*
 * Feeds WeChat's entry activity three SDK responses (a successful sign-in, a cancelled sign-in and
 * a successful share) and checks, through a listener on the default EventBus, which events they
 * post and in what order. Each response gets its own activity, because the first check shows the
 * activity finishes after handling one.
 */
package com.brivonia.wzhxl.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.WechatResp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat's sign-in answer reaches the login as event 3 with its code; a share's result is event 160. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void signInCodeAndShareResultAreHandedOn() {
        // Reuses the pay test's collecting listener, registered before any response is handled so
        // that every post reaches it.
        WXPayEntryActivityTest.Listener listener = new WXPayEntryActivityTest.Listener();
        EventBus.getDefault().register(listener);
        try {
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            auth.code = "wx-code-1";
            auth.state = "login";
            entry.onResp(auth);
            AppTestSupport.idle();
            assertTrue(entry.isFinishing());

            // A new activity for the cancelled sign-in, because the first one is already
            // finishing.
            WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendAuth.Resp refused = new SendAuth.Resp();
            refused.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            cancelled.onResp(refused);

            WXEntryActivity share = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
            shared.errCode = BaseResp.ErrCode.ERR_OK;
            share.onResp(shared);
            AppTestSupport.idle();

            // Three events means the cancelled sign-in posts one too, between the sign-in and the
            // share.
            assertEquals(3, listener.events.size());
            assertEquals(3, listener.events.get(0).getWhat());
            assertEquals("wx-code-1", ((WechatResp) listener.events.get(0).getMsg()).getCode());
            assertNull(listener.events.get(1).getMsg());
            assertEquals(160, listener.events.get(2).getWhat());
        } finally {
            // Unregistering in finally takes this listener off the shared default bus for later
            // tests, even when an assertion fails.
            EventBus.getDefault().unregister(listener);
        }
    }
}

/*
 * Signs in through the meditation WeChat screen without WeChat itself. After ticking the agreement
 * and tapping the WeChat button, the test hands a SendAuth.Resp straight to the meditation's
 * WXEntryActivity. The server must then hold a user whose unionid comes from that code, and the
 * cached user must have that user's key. The screen must finish after starting MeMainActivity.
 * forgetEarlierTests runs both before and after, so the test neither sees nor leaves another
 * test's sign-in.
 */
package com.brivonia.meditation.business.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.meditation.MeMainActivity;
import com.brivonia.meditation.ViewIds;
import com.brivonia.meditation.wxapi.WXEntryActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.common.UserInfoCache;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The meditation WeChat sign-in (/meditation/WechatActivity): WeChat's answer, through the meditation's WXEntryActivity, signs in and opens its main screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatActivityTest {
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        AppTestSupport.forgetEarlierTests();
    }

    @Test
    public void theCodeWeChatAnswersWithSignsInAndOpensTheMainScreen() throws Exception {
        StubServer server = AppTestSupport.server();
        LoginTestSupport.session();
        WeChatActivity signIn = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouter.getInstance().build("/meditation/WechatActivity").navigation(), WeChatActivity.class);
        AppTestSupport.click(signIn, ViewIds.img_login_agree_chose);
        AppTestSupport.click(signIn, ViewIds.tv_wechat_login);
        // The code medit-39 is expected to appear on the server as unionid wx-medit-39; errCode 0
        // marks the answer as a success.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "medit-39";
        resp.state = "2";
        resp.errCode = 0;
        // create() is enough here because onResp is called directly on the instance rather than
        // delivered by WeChat.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        AppTestSupport.await(signIn::isFinishing);
        JsonObject user = server.find("users", "unionid", "wx-medit-39");
        assertNotNull(user);
        assertEquals(user.get("userKey").getAsString(), UserInfoCache.INSTANCE.getCachedUser().getUserKey());
        // The started intent is read only after the screen finished, so it must already be queued
        // and must name MeMainActivity.
        assertEquals(MeMainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }
}

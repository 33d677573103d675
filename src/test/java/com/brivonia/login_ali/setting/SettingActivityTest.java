package com.brivonia.login_ali.setting;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.wxapi.WXEntryActivity;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.widget.dialog.DialogLoginOut;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Settings (/login/set): bind WeChat to the signed-in account through WeChat's answer; sign out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void bindsTheWeChatAccountThatAnswers() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        click(settings, R.id.rel_setting_wechat);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-53";
        resp.state = "3";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);

        await(() -> server.find("users", "unionid", "wx-wx-code-53") != null);
        assertEquals(AppTestSupport.MOBILE, server.find("users", "unionid", "wx-wx-code-53").get("mobile").getAsString());
    }

    @Test
    public void signingOutEndsTheSessionAndForgetsTheUser() throws Exception {
        AppTestSupport.signedIn();
        String session = RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth());
        SettingActivity settings = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openSettings,
                SettingActivity.class);
        click(settings, R.id.tv_setting_logout);
        DialogLoginOut confirm = (DialogLoginOut) settings.getSupportFragmentManager().findFragmentByTag("DialogLoginOut");
        confirm.requireView().findViewById(R.id.lin_loginout).performClick();

        await(settings::isFinishing);
        assertNull(UserInfoCache.INSTANCE.getCachedUser());
        assertEquals("900", AppTestSupport.get("wwyy/article/user/updateNickname?nickname=x", session).get("code").getAsString());
    }
}

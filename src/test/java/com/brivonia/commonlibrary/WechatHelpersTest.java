package com.brivonia.commonlibrary;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.arouter.LoginByALiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatHelpersTest {
    @Test
    public void subscribeAndOpenWechatAnswerThatWechatIsNotInstalled() {
        LoginByALiProvider wechat = ARouterUtil.INSTANCE.getLoginByALiProvider();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        wechat.startAliAuth(activity);
        ShadowLooper.idleMainLooper();

        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}

package com.brivonia.commonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.arouter.LoginByALiProvider;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.common.model.MsgInfoExtraBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @Test
    public void aPushClickOpensThePracticeChatItNames() {
        Application app = RuntimeEnvironment.getApplication();
        MsgInfoBean msg = new MsgInfoBean();
        msg.setConversationType(3);
        MsgInfoExtraBean extra = new MsgInfoExtraBean();
        extra.setTeamId(7);
        msg.setMsgInfoExtraBean(extra);
        Intent intent = ARouterUtil.INSTANCE.getChatProvider().createChatIntent(app, msg);

        Activity trampoline = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("7", next.getStringExtra("teamId"));
        assertTrue(trampoline.isFinishing());
    }
}

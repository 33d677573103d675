/*
 * Robolectric tests of the WeChat login and share provider and of the chat provider's push-click
 * intents. The WeChat tests check the toast shown when no WeChat package is installed and the
 * intent sent when one is. The push tests build a MsgInfoBean and turn it into an intent with
 * createChatIntent. They then start MsgActivity with that intent and inspect the activity it
 * starts next.
 */
package com.brivonia.commonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.fragment.app.FragmentActivity;

import com.brivonia.commonlibrary.databinding.DialogShareBinding;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.JsCallShareBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import com.melrenia.des.common.arouter.ARouterUtil;
import com.brivonia.wzhxl.module_chat.chat.talk.ChatActivity;
import com.melrenia.des.common.arouter.LoginByALiProvider;
import com.melrenia.des.common.http.HttpBase;
import com.melrenia.des.common.model.OrderInfoBean;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.common.model.MsgInfoExtraBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatHelpersTest {
    /**
     * This runs both before and after each test, so no test here or elsewhere sees state left over
     * by another.
     */
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        AppTestSupport.forgetEarlierTests();
    }

    @Test
    public void subscribeAndOpenWechatAnswerThatWechatIsNotInstalled() throws Exception {
        LoginByALiProvider wechat = ARouterUtil.INSTANCE.getLoginByALiProvider();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        wechat.toWechatSubscribeByAuth("1000", "dwv2");
        // Draining the main looper makes a toast posted there show before the assertion reads it.
        ShadowLooper.idleMainLooper();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1500); // the same message shows again only after the toast's one-second dedupe
        wechat.startAliAuth(activity);
        ShadowLooper.idleMainLooper();
        // A count of two shows that the second call posted its own toast, not that the first was
        // read again.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushClickOpensThePracticeChatItNames() {
        Application app = RuntimeEnvironment.getApplication();
        MsgInfoBean msg = new MsgInfoBean();
        // Conversation type 3 with team id 7 in the extra bean; the next screen must receive that
        // id as the string "7".
        msg.setConversationType(3);
        MsgInfoExtraBean extra = new MsgInfoExtraBean();
        extra.setTeamId(7);
        msg.setMsgInfoExtraBean(extra);
        Intent intent = ARouterUtil.INSTANCE.getChatProvider().createChatIntent(app, msg);

        // MsgActivity acts as a trampoline: set up with the intent, it starts the next screen and
        // finishes itself, and the assertions below check both.
        Activity trampoline = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("7", next.getStringExtra("teamId"));
        assertTrue(trampoline.isFinishing());
    }

    @Test
    public void aLinkSharedToAFriendIsHandedToWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0a0b")};
        // Registers a package named com.tencent.mm with a signature, so the share path finds
        // WeChat installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JsCallShareBean link = new JsCallShareBean();
        link.setLink("https://example.com/article/71");
        link.setTitle("睡前冥想");
        List<Integer> chosen = new ArrayList<>();

        ARouterUtil.INSTANCE.getLoginByALiProvider().shareWechatDialog(link, page, null, choice -> {
            chosen.add(choice);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        // Binds the latest popup window's content as DialogShareBinding and taps its friend entry.
        DialogShareBinding.bind(shadowOf(app).getLatestPopupWindow().getContentView()).friendText.performClick();

        Intent[] sent = new Intent[1];
        // The intent may be started from the page or from the application, so the wait polls both
        // and keeps the first one found.
        AppTestSupport.await(() -> (sent[0] = shadowOf(page).getNextStartedActivity()) != null
                || (sent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Integer.valueOf(1), chosen.get(0));
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        StringBuilder extras = new StringBuilder();
        // All extras go into the failure message so a miss shows what was sent; the link only has
        // to appear in some extra's value.
        for (String key : sent[0].getExtras().keySet()) extras.append(key).append('=').append(sent[0].getExtras().get(key)).append('\n');
        assertTrue(extras.toString(), extras.toString().contains("https://example.com/article/71"));
    }

    @Test
    public void aPushClickOpensTheOrderChatItNames() {
        Application app = RuntimeEnvironment.getApplication();
        MsgInfoBean msg = new MsgInfoBean();
        msg.setConversationType(1);
        // The order number and business type arrive as JSON in extra. The chat screen gets them
        // back as a serialized OrderInfoBean, with "18" parsed to the integer 18.
        msg.setExtra("{\"orderNo\":\"ORD71\",\"businessType\":\"18\"}");

        Activity trampoline = Robolectric.buildActivity(MsgActivity.class,
                ARouterUtil.INSTANCE.getChatProvider().createChatIntent(app, msg)).setup().get();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        OrderInfoBean order = HttpBase.INSTANCE.getGson().fromJson(next.getStringExtra("orderInfoBean"), OrderInfoBean.class);
        assertEquals("ORD71", order.getOrderNo());
        assertEquals(Integer.valueOf(18), order.getBusinessType());
        assertTrue(trampoline.isFinishing());
    }
}

/*
 * Drives the router's chat provider the way the main screen does. A message is posted on the
 * chat-arrived event and must become the provider's last message and show up as an Alert banner
 * with the sender's nickname. Tapping the banner starts a forwarding intent, and starting that
 * intent must open ChatActivity for the order named in the message's extra. The unread messages
 * are cleared after each test.
 */
package com.brivonia.wzhxl.module_chat;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.module_chat.chat.talk.ChatActivity;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.google.gson.Gson;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.MsgInfoBean;
import com.melrenia.des.common.model.OrderInfoBean;
import com.melrenia.des.utils.EventBusUtilKt;
import com.tapadoo.alerter.Alert;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * /chat/ImProvider, as the main screen calls it: a consultant's message that arrives outside the chat is kept as
 * unread and shown as a banner; a tap on the banner opens the order's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ImProviderTest {
    /** The provider lives on in the JVM's route tables: its unread messages go. */
    @After
    public void forgetTheUnread() {
        ARouterUtil.INSTANCE.getImProvider().clearMessages();
    }

    @Test
    public void aMessageOnTheMainScreenShowsABannerThatOpensItsChat() throws Exception {
        AppTestSupport.signedIn();
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        // The extra is a JSON string inside the JSON, so its quotes are escaped twice; after
        // parsing, the message's extra is the text {"orderNo":"ZX20260001","businessType":"1"}.
        MsgInfoBean message = new Gson().fromJson("{\"msgUid\":\"im-1\",\"msgClassify\":\"1\",\"msgType\":\"1\","
                + "\"content\":\"明天下午见\",\"nickName\":\"周明\",\"userKey\":\"u0002\",\"conversationType\":1,"
                + "\"extra\":\"{\\\"orderNo\\\":\\\"" + ChatTestSupport.ORDER_NOW + "\\\",\\\"businessType\\\":\\\"1\\\"}\"}", MsgInfoBean.class);

        // As the MQTT client hands an arrived message on.
        EventBusUtilKt.eventPostChatArrived(message);
        // A one-slot array, so the lambda inside await can hand the banner it finds back to the
        // test.
        Alert[] banner = new Alert[1];
        // Each poll searches the main screen's decor view again, because the banner is added some
        // time after the event is posted.
        await(() -> (banner[0] = alertIn(main.getWindow().getDecorView())) != null);
        assertEquals("im-1", ARouterUtil.INSTANCE.getImProvider().getLastMsg().getMsgUid());
        assertTrue(ShellTestSupport.hasText(banner[0], "周明"));

        banner[0].performClick();
        // The banner's click only starts a forwarding intent from the main screen; starting that
        // intent is what opens the chat.
        Intent forward = shadowOf(main).getNextStartedActivity();
        AppTestSupport.start(forward);
        Intent[] chat = new Intent[1];
        // The chat is started from the application, not from the main screen, so the application's
        // record of started activities is checked instead.
        await(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        Object order = chat[0].getExtras().get("orderInfoBean");
        // The extra may arrive as an OrderInfoBean or in another form, so anything else is turned
        // into a string and only has to contain the order number.
        String orderNo = order instanceof OrderInfoBean ? ((OrderInfoBean) order).getOrderNo() : String.valueOf(order);
        assertTrue(orderNo.contains(ChatTestSupport.ORDER_NOW));
    }

    /**
     * Depth-first search of the view tree that returns the first Alert it meets, or null when the
     * tree has none.
     */
    private static Alert alertIn(View view) {
        if (view instanceof Alert) return (Alert) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Alert found = alertIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

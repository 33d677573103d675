/*
 * Opens the running order's chat, taps the settings icon and clicks the report item in the popup
 * that appears. It then polls for a started activity, on the chat or on the application, whose
 * extras mention both the denounce page built from the order's business type and consultant key
 * and the order number.
 */
package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat's settings icon: its popup's report item opens the report page on the order's consultant. */
@RunWith(RobolectricTestRunner.class)
public class ChatReportTest {
    @Test
    public void theReportItemOpensTheReportPageOnTheConsultant() throws Exception {
        AppTestSupport.signedIn();
        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.ORDER_NOW);
        // Read before the click, so the expected page can be built from the same order info the
        // chat loaded.
        String consultant = chat.getOrderInfo().getConsultantuser().getUserKey();
        chat.getBinding().imgChatSetting.performClick();
        AppTestSupport.idle();
        // Idling first lets the popup window show, so inWindows can find the report item.
        ChatTestSupport.inWindows(chat, R.id.tv_report_cancel).performClick();

        String page = "#/denounce?businessType=" + chat.getOrderInfo().getBusinessType() + "&role=1&target=" + consultant;
        Intent[] web = new Intent[1];
        await(() -> {
            Intent next = shadowOf(chat).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents that mention only one of the two strings are consumed and passed over, and
            // polling goes on.
            if (next != null && ChatTestSupport.mentions(next.getExtras(), page)
                    && ChatTestSupport.mentions(next.getExtras(), "orderNo=" + ChatTestSupport.ORDER_NOW)) web[0] = next;
            return web[0] != null;
        });
    }
}

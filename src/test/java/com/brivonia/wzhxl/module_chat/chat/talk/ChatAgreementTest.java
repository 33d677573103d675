/*
 * Covers the agreement card from server to screen. Signed in as the chat part's own account, the
 * test has the consultant's session create a type-2 agreement for the order and send it as a
 * msgType 9 message whose extra nests the agreement. The chat is then opened and the card's row
 * found and tapped. That tap must start a web page for the contract numbered order + "-2" and
 * leave the server's agreement record with status "1".
 */
package com.brivonia.wzhxl.module_chat.chat.talk;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.module_chat.ChatTestSupport;
import com.brivonia.wzhxl.module_chat.R;
import com.google.gson.JsonObject;
import com.melrenia.des.common.model.MsgInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** Agreements: the consultant sends the order's no-harm agreement as a card; the user opens it, and it is read. */
@RunWith(RobolectricTestRunner.class)
public class ChatAgreementTest {
    @Test
    public void theAgreementCardOpensItsContractPageAndMarksItRead() throws Exception {
        StubServer server = AppTestSupport.signedIn(ChatTestSupport.OWN_MOBILE);
        String consultant = ChatTestSupport.consultantSession(server);
        // Type 2 is the agreement kind the contract number ends with later: ZX20260003 becomes
        // contractNo ZX20260003-2.
        JsonObject agreement = AppTestSupport.get("wwyy/zixun/agreement/create?orderNo=" + ChatTestSupport.OWN_ORDER + "&type=2",
                consultant).getAsJsonObject("data");
        agreement.addProperty("msgContent", "不伤害协议");
        JsonObject card = new JsonObject();
        card.addProperty("msgClassify", "1");
        // msgType "9" is the value the loop below uses to find the card in the chat list.
        card.addProperty("msgType", "9");
        card.addProperty("content", "请阅读《不伤害协议》");
        JsonObject extra = new JsonObject();
        extra.add("nonmaleficence", agreement);
        // The agreement object goes under msgInfoExtraBean.nonmaleficence, so the card carries the
        // agreement's data along with its title text.
        card.add("msgInfoExtraBean", extra);
        // The whole card goes as one URL-encoded JSON parameter, sent by the consultant to the
        // user key u0004.
        AppTestSupport.get("wwyy/zixun/mqttIm/message/sendMessage?targetId=u0004&rawContent="
                + URLEncoder.encode(card.toString(), StandardCharsets.UTF_8), consultant);

        ChatActivity chat = ChatTestSupport.openChat(ChatTestSupport.OWN_ORDER);
        // A one-slot array, so the polling lambda can record the index it finds; when several rows
        // match, the last one wins.
        int[] index = {-1};
        await(() -> {
            for (int i = 0; i < chat.getChatAdapter().getData().size(); i++) {
                Object item = chat.getChatAdapter().getData().get(i);
                if (item instanceof MsgInfoBean && "9".equals(((MsgInfoBean) item).getMsgType())) index[0] = i;
            }
            return index[0] >= 0;
        });
        // The agreement card (900) shows its title; tapping it asks the server for the agreement.
        MsgInfoBean shown = (MsgInfoBean) chat.getChatAdapter().getData().get(index[0]);
        assertEquals(900, shown.getItemType());
        // Rows in the RecyclerView come after the adapter's header views, so a data index is
        // shifted by the header count to get the adapter position.
        AppTestSupport.row(chat.getBinding().rvChatList, index[0] + chat.getChatAdapter().getHeaderLayoutCount())
                .findViewById(R.id.con_agreet_bg).performClick();

        Intent[] web = new Intent[1];
        await(() -> {
            // The web page may be started from the chat or from the application, so both records
            // are polled.
            Intent next = shadowOf(chat).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The intent is accepted only when one of its extras names the contract page URL for
            // this order's type-2 contract.
            if (next != null && ChatTestSupport.mentions(next.getExtras(), "h5/contract.html?contractNo=" + ChatTestSupport.OWN_ORDER + "-2")) web[0] = next;
            return web[0] != null;
        });
        assertEquals("1", server.find("agreements", "contractNo", ChatTestSupport.OWN_ORDER + "-2").get("status").getAsString());
    }
}

/*
 * Walks the message centre over the stub server's seeded messages for a signed-in user. It checks
 * the first tab's list and unread badges, switches tabs, marks one notice read, deletes one and
 * marks all read. badges() turns the tab strip's badge views into one string. Each server change
 * is awaited before the screen is checked, since the screen talks to the server asynchronously.
 */
package com.brivonia.login_ali.msg;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.MsgItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The message centre (/login/mymsg): the list of one type, mark read, delete, mark all read, the tabs' unread badges. */
@RunWith(RobolectricTestRunner.class)
public class MyMsgActivityTest {
    /** The tabs' badges in order (通知 服务 互动): the unread count, or "-" where none shows. */
    private static String badges(View view) {
        // A badge view ends the walk. A visible badge gives its count and a hidden one gives "-",
        // each followed by a space, so three tabs read like "2 - 1 ".
        if (view.getId() == R.id.v_msg_point) return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "- ";
        StringBuilder found = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Children are visited in order, depth first, so the badges come out in the tabs'
            // order in the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.append(badges(((ViewGroup) view).getChildAt(i)));
        }
        return found.toString();
    }

    @Test
    public void listsTheNoticesMarksOneReadDeletesOneAndMarksAllRead() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        MyMsgActivity messages = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openMyMessages,
                MyMsgActivity.class);
        RecyclerView[] shown = new RecyclerView[1];
        // The first tab's list, once the pager has made its page (its adapter also holds the load-more footer).
        await(() -> (shown[0] = messages.findViewById(R.id.rv_mymsg)) != null && shown[0].getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) shown[0].getAdapter()).getData().size() == 2);
        // The list holds the two seeded notices; the adapter's data excludes the load-more footer,
        // so the count is exactly 2.
        RecyclerView notices = shown[0];
        // Newest first.
        assertEquals("课程更新", ((TextView) AppTestSupport.row(notices, 0).findViewById(R.id.tv_msg_title)).getText().toString());
        View tabs = messages.findViewById(R.id.magic_msg_top);
        // Two unread notices, none in the middle tab, one in the third.
        await(() -> badges(tabs).equals("2 - 1 "));
        // The 互动 tab lists the messages of its own type.
        View action = LoginTestSupport.byText(tabs, "互动");
        while (!action.hasOnClickListeners()) action = (View) action.getParent();
        // The label found by its text has no listener, so the loop above climbs to the ancestor
        // that handles the tap.
        action.performClick();
        idle();
        // The third tab's fragment is picked out of the fragment manager by getMsgType() == 3.
        FragmentMsg actions = (FragmentMsg) messages.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentMsg && ((FragmentMsg) f).getMsgType() == 3).findFirst().get();
        await(() -> actions.getAdapter().getData().size() == 1);
        // That tab holds only seeded message 973.
        assertEquals("973", ((MsgItemBean) actions.getAdapter().getData().get(0)).getId());

        // Tapping row 0 (notice 972, 课程更新) marks it read. Its server status becomes "2" and the
        // first badge drops from 2 to 1.
        AppTestSupport.row(notices, 0).findViewById(R.id.con_msg).performClick();
        idle();
        await(() -> "2".equals(server.find("userMsgs", "id", "972").get("status").getAsString()));
        assertEquals("1 - 1 ", badges(tabs));

        // Deleting row 1 (notice 971) removes it from the server and from the list, leaving one
        // notice.
        AppTestSupport.row(notices, 1).findViewById(R.id.tv_msg_delete).performClick();
        idle();
        await(() -> server.find("userMsgs", "id", "971") == null);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) notices.getAdapter()).getData().size());

        // Mark-all-read also reaches 973 in the other tab, leaves the deleted 971 gone, and hides
        // every badge.
        click(messages, R.id.img_msg_clear);
        await(() -> "2".equals(server.find("userMsgs", "id", "973").get("status").getAsString()));
        assertNull(server.find("userMsgs", "id", "971"));
        await(() -> badges(tabs).equals("- - - "));
    }
}

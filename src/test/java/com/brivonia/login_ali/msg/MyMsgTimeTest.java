/*
 * Checks that a notice shows its send time. It waits until the first list holds notice 972, then
 * compares that row's time text with the same instant formatted with the pattern yyyy年MM月dd日
 * HH:mm.
 */
package com.brivonia.login_ali.msg;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.MsgItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre shows when each notice was sent. */
@RunWith(RobolectricTestRunner.class)
public class MyMsgTimeTest {
    @Test
    public void aNoticeShowsTheTimeItWasSent() throws Exception {
        AppTestSupport.signedIn();
        MyMsgActivity messages = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openMyMessages, MyMsgActivity.class);
        RecyclerView[] shown = new RecyclerView[1];
        // row stays -1 until notice 972 is found. The one-element arrays let the lambda pass its
        // results out.
        int[] row = {-1};
        // The seed's notice 972 (课程更新) was sent at 1700000100000 ms, in 2023.
        await(() -> {
            shown[0] = messages.findViewById(R.id.rv_mymsg);
            // The list view or its adapter is missing until the pager has made the page; returning
            // false keeps the wait going.
            if (shown[0] == null || shown[0].getAdapter() == null) return false;
            List<?> notices = ((BaseQuickAdapter<?, ?>) shown[0].getAdapter()).getData();
            for (int i = 0; i < notices.size(); i++) if ("972".equals(((MsgItemBean) notices.get(i)).getId())) row[0] = i;
            return row[0] >= 0;
        });
        TextView time = AppTestSupport.row(shown[0], row[0]).findViewById(R.id.tv_msg_time);
        // The expected text is built with the JVM's default time zone, not a fixed string, so the
        // check does not depend on where the test runs.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(1700000100000L)), time.getText().toString());
    }
}

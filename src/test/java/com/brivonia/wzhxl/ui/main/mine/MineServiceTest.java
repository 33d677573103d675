package com.brivonia.wzhxl.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.melrenia.des.common.model.H5ParamBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The 客服中心 row of the 我的 tab: once the app's channel info comes, the server's customer-service page opens and the info is kept. */
@RunWith(RobolectricTestRunner.class)
public class MineServiceTest {

    @Test
    public void serviceRowOpensTheCustomerServicePage() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        main.getMainModel().setSelectedTabIndex(4);
        Fragment mine = main.getMainModel().getHomeTabs().getValue().get(4).getFragment();
        View[] service = new View[1];
        ShellTestSupport.frames(() -> {
            RecyclerView list = mine.getView() == null ? null : AppTestSupport.list(mine.getView());
            for (int row = 0; list != null && service[0] == null && row < list.getAdapter().getItemCount(); row++) {
                list.scrollToPosition(row);
                View shown = ShellTestSupport.laidOutRow(list, row);
                if (shown != null && ShellTestSupport.hasText(shown, "客服中心")) service[0] = shown;
            }
            return service[0] != null;
        });
        service[0].performClick();
        // The next page the app starts (the main screen's own permission request may come first).
        H5ParamBean[] page = new H5ParamBean[1];
        AppTestSupport.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.hasExtra("intent_param")) page[0] = (H5ParamBean) next.getSerializableExtra("intent_param");
            return page[0] != null;
        });
        assertTrue(page[0].getUrl(), page[0].getUrl().startsWith(server.baseUrl() + "h5/cs/index.html"));
        // The channel's info is kept for the QR pops (公众号, 客服), as the server gave it.
        assertEquals("小林老师", MineFragment.Companion.getChannelInfo().getLinkName());
    }
}

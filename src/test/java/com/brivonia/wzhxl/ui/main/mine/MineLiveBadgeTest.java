package com.brivonia.wzhxl.ui.main.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The 我的直播 entry of the 我的 tab is marked while a live the user bought is on air. */
@RunWith(RobolectricTestRunner.class)
public class MineLiveBadgeTest {
    private static final String MOBILE = "13800000068";

    /** The grid cell whose name is that text, among the rows laid out now. */
    private static View cell(View view, String text) {
        if (view == null) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (View) view.getParent();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aBoughtLiveOnAirMarksMyLives() throws Exception {
        StubServer server = AppTestSupport.signedIn(MOBILE);
        // Room 906 of the seed is on air; the user bought it.
        server.setPurchased(server.find("users", "mobile", MOBILE).get("id").getAsString(), "906");
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        main.getMainModel().setSelectedTabIndex(4);
        Fragment mine = main.getMainModel().getHomeTabs().getValue().get(4).getFragment();
        ShellTestSupport.frames(() -> {
            RecyclerView list = mine.getView() == null ? null : AppTestSupport.list(mine.getView());
            // The rows one by one, as a scroll brings each into view, until one holds the entry.
            for (int row = 0; list != null && row < list.getAdapter().getItemCount(); row++) {
                list.scrollToPosition(row);
                View lives = cell(ShellTestSupport.laidOutRow(list, row), "我的直播");
                if (lives != null) return lives.findViewById(R.id.img_msg_live).getVisibility() == View.VISIBLE;
            }
            return false;
        });
    }
}

package com.brivonia.wzhxl.ui.main.mine;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab (MineFragment3): the signed-in user's name shows in its header row. */
@RunWith(RobolectricTestRunner.class)
public class MineFragment3Test {

    private static FragmentActivity showTab() {
        com.brivonia.wzhxl.ui.main.consult.detail.CoursesTestSupport.mainCreated();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment3()).commitNow();
        AppTestSupport.idle();
        return host;
    }

    @Test
    public void signedInUserHeadsTheTab() throws Exception {
        AppTestSupport.signedIn();
        FragmentActivity host = showTab();
        RecyclerView list = host.findViewById(R.id.rv_mine);
        AppTestSupport.await(() -> {
            try {
                // The page's banner row goes in at 0 once its config arrives (above the laid-out
                // header, off screen), so the header is row 0 or 1: lay out to row 1, find it there.
                AppTestSupport.row(list, 1);
                TextView name = list.findViewById(R.id.tv_mine_user_name);
                return name != null && "林晓".contentEquals(name.getText());
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}

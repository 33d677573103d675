/*
 * Hosts MineFragment in a bare FragmentActivity and reaches its list rows through
 * AppTestSupport.row. Entries are found by their text inside a row's grid. One test checks the
 * signed-in user's name in row 0 once the banner has arrived at row 2. One reads the adapter's
 * private banner timer and checks that it is disposed when the fragment is removed. One clicks two
 * entries and checks the activities they start, including an int extra.
 */
package com.brivonia.wzhxl.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.model.HomeMainPageBean;
import com.brivonia.wzhxl.ui.main.mine.model.MineFunOutBean;
import com.brivonia.wzhxl.ui.main.mine.download.DownLoadTabActivity;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab (MineFragment): the signed-in user's name heads the list; its entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * CoursesTestSupport.mainCreated runs before the host is built. commitNow adds the fragment
     * synchronously, and idle lets the fragment's posted work and loading run.
     */
    private static FragmentActivity showTab() {
        com.brivonia.wzhxl.ui.main.consult.detail.CoursesTestSupport.mainCreated();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        AppTestSupport.idle();
        return host;
    }

    /** The entry (a cell of one of the tab's grids) that shows this text. */
    private static View entry(View view, String text) {
        // From a matching TextView, the loop climbs until the view's parent is a RecyclerView,
        // which gives the grid cell rather than the outer list's row, since the text sits inside a
        // grid.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        // Depth-first search; the first match in child order wins, and null means the text is not
        // under this view.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = entry(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The entry of that text, scrolling the list row by row until a row's grid shows it. */
    private static View shown(RecyclerView list, String text) throws InterruptedException {
        // Scrolling to each position first lets row() read a laid-out row. If no row's grid has
        // the text, the test fails with an AssertionError naming it.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            View found = entry(AppTestSupport.row(list, position), text);
            if (found != null) return found;
        }
        throw new AssertionError("no entry " + text);
    }

    /** The header stays row 0 once the page's banner arrives (it goes in under the shortcut row). */
    @Test
    public void signedInUserHeadsTheTab() throws Exception {
        AppTestSupport.signedIn();
        FragmentActivity host = showTab();
        RecyclerView list = host.findViewById(R.id.rv_mine);
        // Waits until position 2 is the banner type; the header is only checked after that,
        // because the banner is inserted below the shortcut row.
        AppTestSupport.await(() -> list.getAdapter().getItemViewType(2) == AdapterMine.Companion.getTypeBanner());
        TextView name = AppTestSupport.row(list, 0).findViewById(R.id.tv_mine_user_name);
        assertEquals("林晓", name.getText().toString());
    }

    /** A banner of two pages scrolls itself on a timer; the timer ends when the tab is destroyed. */
    @Test
    public void bannerTimerEndsWithTheTab() throws Exception {
        AppTestSupport.signedIn();
        FragmentActivity host = showTab();
        MineFragment tab = (MineFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        RecyclerView list = host.findViewById(R.id.rv_mine);
        AppTestSupport.await(() -> list.getAdapter().getItemViewType(2) == AdapterMine.Companion.getTypeBanner());
        ((MineFunOutBean) tab.getItemList().get(2)).setListItemBanner(Arrays.asList(new HomeMainPageBean(), new HomeMainPageBean()));
        tab.getMineAdapter().notifyItemChanged(2);
        // Reading the row binds it, and binding is what creates the timer.
        AppTestSupport.row(list, 2);
        // The timer is a private adapter field read by reflection, so renaming
        // autoScrollDisposable breaks this test.
        Field field = AdapterMine.class.getDeclaredField("autoScrollDisposable");
        field.setAccessible(true);
        Disposable timer = (Disposable) field.get(tab.getMineAdapter());
        assertFalse(timer.isDisposed());
        // The disposal must already have happened when commitNow returns, since the assertion
        // follows without idling.
        host.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        assertTrue(timer.isDisposed());
    }

    @Test
    public void studyRecordAndDownloadEntriesOpenTheirScreens() throws Exception {
        AppTestSupport.signedIn();
        FragmentActivity host = showTab();
        RecyclerView list = host.findViewById(R.id.rv_mine);
        shown(list, "学习记录").performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the download
        // screen's intent.
        assertEquals(StudyRecordActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        shown(list, "下载管理").performClick();
        Intent down = shadowOf(host).getNextStartedActivity();
        assertEquals(DownLoadTabActivity.class.getName(), down.getComponent().getClassName());
        // The default of 0 makes a missing type extra fail this check; the entry must pass 2.
        assertEquals(2, down.getIntExtra("type", 0));
    }
}

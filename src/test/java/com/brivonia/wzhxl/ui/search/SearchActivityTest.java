package com.brivonia.wzhxl.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.melrenia.des.base.BaseH5Fragment2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.box.BoxManager;

/** Search (/main/search), opened from the 首页 search box: the server's hot keys under the box, the history of searches, the results page. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** Launcher → main screen → the 首页 discover page's search box, as a user opens search. */
    private static SearchActivity openSearch() throws Exception {
        AppTestSupport.signedIn();
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        ShellTestSupport.discoverPage(main);
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("放松"));
        // Screens the main screen asked for on its own before (its network permission request) are not the search.
        while (shadowOf(main).getNextStartedActivity() != null || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        SearchActivity search = AppTestSupport.open(main, () -> {
            try {
                ShellTestSupport.frames(() -> PracticeTestSupport.clickTextOnTop("搜索按钮"));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }, SearchActivity.class);
        // The discover page behind stops animating, and frames run by themselves again (the search screen waits for them).
        ShellTestSupport.leaveDiscoverPage();
        return search;
    }

    @Test
    public void hotKeysFromTheServerAreListed() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView hotKeys = search.findViewById(R.id.rv_search_ad);
        AppTestSupport.await(() -> hotKeys.getAdapter() != null && hotKeys.getAdapter().getItemCount() == 3);
        TextView first = AppTestSupport.row(hotKeys, 0).findViewById(R.id.tv_keyword);
        assertEquals("焦虑", first.getText().toString());
    }

    /** Once the results page is ready, a search hides the keyword panel and heads the history; clearing asks first. */
    @Test
    public void aSearchGoesToTheResultsPageAndHistoryUntilCleared() throws Exception {
        SearchActivity search = openSearch();
        BaseH5Fragment2<?> results = (BaseH5Fragment2<?>) search.getSupportFragmentManager().findFragmentById(R.id.fra_search_h5);
        results.getSourceCallback().invoke(910, null);
        AppTestSupport.type(search, R.id.et_search, "睡眠");
        AppTestSupport.click(search, R.id.tv_search_do);
        assertEquals(View.GONE, search.findViewById(R.id.nest_scroll_search).getVisibility());
        RecyclerView history = search.findViewById(R.id.rv_history);
        assertEquals("睡眠", ((TextView) AppTestSupport.row(history, 0).findViewById(R.id.tv_keyword)).getText().toString());
        AppTestSupport.click(search, R.id.img_search_history);
        ShellTestSupport.windowView(R.id.tv_default_sure).performClick();
        AppTestSupport.idle();
        assertEquals(View.GONE, search.findViewById(R.id.group_history).getVisibility());
    }

    /** A hot key searches at once; a word searched again moves to the front of the history instead of showing twice. */
    @Test
    public void hotKeySearchesAndARepeatMovesToTheFront() throws Exception {
        SearchActivity search = openSearch();
        BaseH5Fragment2<?> results = (BaseH5Fragment2<?>) search.getSupportFragmentManager().findFragmentById(R.id.fra_search_h5);
        results.getSourceCallback().invoke(910, null);
        RecyclerView hotKeys = search.findViewById(R.id.rv_search_ad);
        AppTestSupport.await(() -> hotKeys.getAdapter() != null && hotKeys.getAdapter().getItemCount() == 3);
        AppTestSupport.clickRow(hotKeys, 0);
        AppTestSupport.type(search, R.id.et_search, "睡眠");
        AppTestSupport.click(search, R.id.tv_search_do);
        AppTestSupport.clickRow(hotKeys, 0);
        RecyclerView history = search.findViewById(R.id.rv_history);
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("焦虑", ((TextView) AppTestSupport.row(history, 0).findViewById(R.id.tv_keyword)).getText().toString());
        assertEquals("睡眠", ((TextView) AppTestSupport.row(history, 1).findViewById(R.id.tv_keyword)).getText().toString());
    }

    /** The history is kept in the app's store across screens: leave none behind for later tests. */
    @After
    public void forgetTheHistory() throws InterruptedException {
        ShellTestSupport.leaveDiscoverPage();
        if (BoxManager.INSTANCE.getHotKeyBox() != null) BoxManager.INSTANCE.getHotKeyBox().removeAll();
    }
}

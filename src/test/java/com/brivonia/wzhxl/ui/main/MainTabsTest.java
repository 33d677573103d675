/*
 * Selects tabs on the main screen's model and runs frames until each tab's fragment shows what is
 * expected. For tabs 1 to 3, the WebView inside the fragment must last have loaded a URL that
 * starts with the stub server's base URL and contains that tab's page. Tab 4 must list the
 * signed-in user's name.
 */
package com.brivonia.wzhxl.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.melrenia.des.common.model.HomeTabBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The 知识, 学习 and 咨询 tabs, when opened, load their pages from the H5 host setting; 我的 shows who is signed in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void h5TabsLoadTheirPagesFromTheH5Host() throws Exception {
        StubServer server = AppTestSupport.server();
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        List<HomeTabBean> tabs = main.getMainModel().getHomeTabs().getValue();
        // pages[i] belongs to tab i + 1, since tab 0 is 首页: i = 2 selects tab 3 and expects
        // zixun/index.html.
        String[] pages = {"#/platformKnowledge", "#/learnIndex", "zixun/index.html"};
        for (int i = 0; i < pages.length; i++) {
            String page = pages[i];
            main.getMainModel().setSelectedTabIndex(i + 1);
            Fragment h5 = tabs.get(i + 1).getFragment();
            ShellTestSupport.frames(() -> {
                // The fragment has no view until it is created after selection, so the check
                // yields false until then instead of throwing.
                WebView web = h5.getView() == null ? null : AppTestSupport.webView(h5.getView());
                String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
                return url != null && url.startsWith(server.baseUrl()) && url.contains(page);
            });
        }
    }

    @Test
    public void mineTabShowsTheSignedInUser() throws Exception {
        AppTestSupport.signedIn();
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        main.getMainModel().setSelectedTabIndex(4);
        Fragment mine = main.getMainModel().getHomeTabs().getValue().get(4).getFragment();
        // Waits for both the view and its RecyclerView, so the list read on the next line is not
        // null.
        ShellTestSupport.frames(() -> mine.getView() != null && AppTestSupport.list(mine.getView()) != null);
        RecyclerView list = AppTestSupport.list(mine.getView());
        // The banner row may go in above the header (MineFragment.loadBanner): the name is looked for in the laid-out list.
        ShellTestSupport.frames(() -> {
            ShellTestSupport.laidOutRow(list, 0);
            return ShellTestSupport.hasText(list, "林晓");
        });
    }
}

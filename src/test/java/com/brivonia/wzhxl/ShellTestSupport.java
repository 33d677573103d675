package com.brivonia.wzhxl;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.model.DiscoverTabBean;
import com.brivonia.wzhxl.model.HomeMainPageConfigBean;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;

import kotlinx.coroutines.JobKt;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Shell part: the main screen once its tabs are in, and waits that let Compose draw frames. */
public final class ShellTestSupport {
    private ShellTestSupport() {
    }

    /**
     * Launcher → splash → main screen, once the screen has set up its five tabs (after its agreement check) and its
     * start coroutines have ended (its start work, event registration included, runs on an IO thread).
     */
    public static ComposeMainActivity mainScreen() throws Exception {
        ComposeMainActivity main = (ComposeMainActivity) AppTestSupport.launchToNext();
        AppTestSupport.await(() -> !main.getMainModel().getHomeTabs().getValue().isEmpty()
                && !JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(main).getCoroutineContext()).getChildren().iterator().hasNext());
        return main;
    }

    /**
     * Taps the 首页 top tab of that name, once the page config the server names has put the top tabs in, until its page
     * shows (a tap that comes before the pager has measured its new pages moves no page).
     */
    public static void topTab(String name, BooleanSupplier pageShows) throws InterruptedException {
        int[] turns = {0};
        frames(() -> {
            if (turns[0]++ % 20 == 0) PracticeTestSupport.clickTextOnTop(name);
            return pageShows.getAsBoolean();
        });
    }

    /**
     * The 首页 discover page (/appFlow), opened by its top tab 发现 as the server's page config names it, with the
     * sub-tabs that config gives it: 全部 (every item), 放松 (tag 11) and 成长 (tag 10). Its hot-key line and loading
     * spinner animate without end: from here frames run only as a test moves the clock (frames()); the test calls
     * leaveDiscoverPage() in @After.
     */
    public static List<DiscoverTabBean> discoverPage(ComposeMainActivity main) throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        discoverShown = main;
        topTab("发现", () -> PracticeTestSupport.shows("放松"));
        for (HomeMainPageConfigBean tab : main.getMainModel().getMainPageConfigs().getValue()) {
            if ("/appFlow".equals(tab.getLink())) return tab.getTabs();
        }
        throw new AssertionError("no discover tab");
    }

    private static ComposeMainActivity discoverShown;

    /**
     * The discover page leaves the screen for the 推荐 tab, so that its endless animations ask for no frame that
     * outlives the test (Compose's frame dispatcher would wait for it for the rest of the JVM); then frames run by
     * themselves again.
     */
    public static void leaveDiscoverPage() throws InterruptedException {
        if (discoverShown == null) return;
        discoverShown = null;
        topTab("推荐", () -> !PracticeTestSupport.shows("放松"));
        ShadowChoreographer.setPaused(false);
        AppTestSupport.idle();
    }

    /**
     * As AppTestSupport.await, with the looper clock moving a frame each turn (animations, recomposition). Robolectric
     * draws nothing, and Compose remeasures a node of fixed size (a pager whose page count grew) from its draw pass:
     * each turn asks the Compose views for a layout, which runs that remeasure as a drawn frame would.
     */
    public static void frames(BooleanSupplier condition) throws InterruptedException {
        AppTestSupport.await(() -> {
            AppTestSupport.composeDispatcherFreed();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            for (Object root : roots()) composeLayout((View) root);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The next screen the app asks for (ARouter starts routes from the application). */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        AppTestSupport.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The view of that id in the newest window that holds one (pop-ups are windows of their own). */
    public static View windowView(int id) {
        List<?> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = ((View) roots.get(i)).findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("no window shows that view");
    }

    private static void composeLayout(View view) {
        if (view instanceof ViewRootForTest) view.requestLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeLayout(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The root views of the open windows, oldest first. */
    private static List<?> roots() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<?>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Row position of a list laid out now (null until it is), for lists whose updates wait for a frame. */
    public static View laidOutRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

/*
 * Drives the home quick-access row and its sort sheet through Compose semantics rather than views.
 * onScreen walks the window's view tree down to each Compose root and collects the nodes whose
 * text matches exactly and that lie within the view's height. holds searches a single subtree with
 * no height limit. click runs a node's onClick action and then idles the app. The test opens the
 * sheet with the row's more entry, checks the sheet's contents, and closes it with its done entry.
 */
package com.brivonia.wzhxl.ui.main.mainpager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 首页 quick-access row as the server's page config gives it: its function icons and the 更多 entry, which opens
 * the 功能排序 sheet of the shown icons; 完成 closes it and the row keeps its entry.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickAccessTest {
    /**
     * These names must appear both in the row and inside the sort sheet.
     */
    private static final String[] ICONS = {"心理测评", "幸福日记", "小树洞", "心理咨询"};

    @Test
    public void moreOpensTheSortSheetOfTheShownIcons() throws Exception {
        AppTestSupport.signedIn();
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        View screen = main.getWindow().getDecorView();
        // Polls frames until the row shows exactly one more entry and every icon.
        ShellTestSupport.frames(() -> onScreen(screen, "更多").size() == 1
                && Arrays.stream(ICONS).allMatch(name -> !onScreen(screen, name).isEmpty()));
        // The sheet is already composed but lies below the screen, so the height cut in onScreen
        // must keep its title out.
        assertTrue(onScreen(screen, "功能排序").isEmpty());

        click(onScreen(screen, "更多").get(0));
        ShellTestSupport.frames(() -> onScreen(screen, "功能排序").size() == 1
                && Arrays.stream(ICONS).allMatch(name -> holds(sheet(screen), name)));
        // The sheet lists the shown icons but not the more entry itself.
        assertFalse(holds(sheet(screen), "更多"));

        click(onScreen(screen, "完成").get(0));
        // Closing removes the title from the screen, and the row still has its single more entry.
        ShellTestSupport.frames(() -> onScreen(screen, "功能排序").isEmpty() && onScreen(screen, "更多").size() == 1);
    }

    /** The sort sheet: what holds its title. */
    private static SemanticsNode sheet(View screen) {
        // get(0) throws if the title is not on screen, so call this only once the sheet is open.
        return onScreen(screen, "功能排序").get(0).getParent();
    }

    /**
     * Integer.MAX_VALUE turns off the below-screen cut, so nodes anywhere under the sheet count;
     * the bottom-above-zero check still applies.
     */
    private static boolean holds(SemanticsNode node, String text) {
        List<SemanticsNode> found = new ArrayList<>();
        collect(node, text, Integer.MAX_VALUE, found);
        return !found.isEmpty();
    }

    /** The nodes whose text is exactly text and that lie on the screen (a hidden sheet lies below it). */
    private static List<SemanticsNode> onScreen(View view, String text) {
        // The search stops going deeper at the first RootForTest view; views that are neither a
        // Compose root nor a ViewGroup add nothing.
        List<SemanticsNode> found = new ArrayList<>();
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text, view.getHeight(), found);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(onScreen(((ViewGroup) view).getChildAt(i), text));
        }
        return found;
    }

    private static void collect(SemanticsNode node, String text, int height, List<SemanticsNode> found) {
        // Nodes without text return null; the match is exact, so a label with extra characters
        // does not count.
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        // With a view 800 high, a node whose top is at 900 is dropped, and so is one whose bottom
        // is at -10. Children are searched even when their parent is dropped.
        if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text)) && top(node) < height
                && node.getBoundsInRoot().getBottom() > 0) found.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, text, height, found);
    }

    private static float top(SemanticsNode node) {
        return node.getBoundsInRoot().getTop();
    }

    /**
     * Only clickable nodes have an onClick action; idling afterwards lets the click's effects land
     * before the next check.
     */
    private static void click(SemanticsNode node) {
        ((Function0<?>) SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        AppTestSupport.idle();
    }
}

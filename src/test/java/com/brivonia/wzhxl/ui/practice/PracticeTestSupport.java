package com.brivonia.wzhxl.ui.practice;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import com.brivonia.wzhxl.AppTestSupport;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The practice screens are Compose screens: clicks go through their semantics, in every window (dialogs too). */
public final class PracticeTestSupport {
    private PracticeTestSupport() {
    }

    /** Clicks the clickable node whose (merged) text contains text, or that an icon's description names; false when no window shows one. */
    public static boolean clickText(String text) {
        return act(node -> hasText(node, text), SemanticsActions.INSTANCE.getOnClick(), action -> ((Function0<?>) action).invoke(), false);
    }

    /** clickText in the topmost window that shows the text. */
    public static boolean clickTextOnTop(String text) {
        return act(node -> hasText(node, text), SemanticsActions.INSTANCE.getOnClick(), action -> ((Function0<?>) action).invoke(), true);
    }

    /** Whether a window shows the text (clickable or not). */
    public static boolean shows(String text) {
        return act(node -> hasText(node, text), SemanticsProperties.INSTANCE.getText(), value -> { }, true);
    }

    private static boolean hasText(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (texts != null) for (AnnotatedString t : texts) if (t.getText().contains(text)) return true;
        return described != null && described.contains(text);
    }

    /** Flips the first switch of the topmost window that shows one. */
    public static boolean clickSwitch() {
        return act(node -> SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) != null,
                SemanticsActions.INSTANCE.getOnClick(), action -> ((Function0<?>) action).invoke(), true);
    }

    /** Types text into the first text field of the topmost window that shows one, as the keyboard does. */
    @SuppressWarnings("unchecked")
    public static boolean setText(String text) {
        return act(node -> true, SemanticsActions.INSTANCE.getSetText(),
                action -> ((Function1<AnnotatedString, Boolean>) action).invoke(new AnnotatedString(text, List.of(), List.of())), true);
    }

    /** Scrolls the first lazy list of the topmost window that shows one to its row at index, as a swipe does. */
    @SuppressWarnings("unchecked")
    public static boolean scrollTo(int index) {
        return act(node -> true, SemanticsActions.INSTANCE.getScrollToIndex(),
                action -> ((Function1<Integer, Boolean>) action).invoke(index), true);
    }

    /**
     * Scrolls the lazy list that holds a node showing the text to its row at index, as a swipe does; false while no
     * window shows the text.
     */
    @SuppressWarnings("unchecked")
    public static boolean scrollListHolding(String text, int index) {
        for (View root : windows()) {
            RootForTest compose = compose(root);
            SemanticsNode node = compose == null ? null
                    : find(compose.getSemanticsOwner().getRootSemanticsNode(), n -> hasText(n, text), SemanticsProperties.INSTANCE.getText());
            for (; node != null; node = node.getParent()) {
                AccessibilityAction<?> scroll = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollToIndex());
                if (scroll != null) return ((Function1<Integer, Boolean>) scroll.getAction()).invoke(index);
            }
        }
        return false;
    }

    /**
     * Runs the action of the first node that matches and has it: in the windows from the oldest, or from the topmost
     * (a screen opened over others, which may show the same words).
     */
    private static boolean act(Predicate<SemanticsNode> matches, SemanticsPropertyKey<?> key, Consumer<Object> run, boolean topFirst) {
        AppTestSupport.composeDispatcherFreed();
        AppTestSupport.idle();
        for (int pass = 0; pass < 2; pass++) {
            // Second pass: let a frame come (the screen recomposes on the next frame, and may open a dialog's window), and
            // lay the windows out as a frame does, so that new content and lazy lists' items stand.
            if (pass == 1 && topFirst) for (int frame = 0; frame < 2; frame++) for (View root : windows()) if (compose(root) != null) layOut(root);
            List<View> roots = windows();
            if (topFirst) Collections.reverse(roots);
            for (View root : roots) {
                RootForTest compose = compose(root);
                if (compose == null) continue;
                if (pass == 1 && !topFirst) layOut(root);
                // A frame draws what it recomposed, and Compose remeasures from that draw (a pager whose page count
                // grew): Robolectric draws nothing, so that remeasure runs here, before a tap can reach the node.
                compose.measureAndLayoutForTest();
                SemanticsNode node = find(compose.getSemanticsOwner().getRootSemanticsNode(), matches, key);
                if (node != null) {
                    Object value = SemanticsConfigurationKt.getOrNull(node.getConfig(), key);
                    run.accept(value instanceof AccessibilityAction ? ((AccessibilityAction<?>) value).getAction() : value);
                    AppTestSupport.idle();
                    return true;
                }
            }
        }
        return false;
    }

    private static List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                PracticeTestSupport.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
    }

    private static void layOut(View root) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + width, root.getTop() + height);
        AppTestSupport.idle();
    }

    private static RootForTest compose(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = compose(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, Predicate<SemanticsNode> matches, SemanticsPropertyKey<?> key) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), key) != null && matches.test(node)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, matches, key);
            if (found != null) return found;
        }
        return null;
    }
}

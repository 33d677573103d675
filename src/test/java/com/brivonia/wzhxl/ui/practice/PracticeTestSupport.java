package com.brivonia.wzhxl.ui.practice;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.brivonia.wzhxl.AppTestSupport;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/** The practice screens are Compose screens: clicks go through their semantics, in every window (dialogs too). */
public final class PracticeTestSupport {
    private PracticeTestSupport() {
    }

    /** Clicks the clickable node whose (merged) text contains text, or that an icon's description names; false when no window shows one. */
    public static boolean clickText(String text) {
        AppTestSupport.idle();
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                PracticeTestSupport.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        for (int pass = 0; pass < 2; pass++) {
            for (View root : roots.toArray(new View[0])) {
                RootForTest compose = compose(root);
                if (compose == null) continue;
                // Second pass: let a frame come (the screen recomposes on the next frame), and lay the window out as a frame
                // does, so that new content and lazy lists' items stand.
                if (pass == 1) layOut(root);
                SemanticsNode node = find(compose.getSemanticsOwner().getRootSemanticsNode(), text);
                if (node != null) {
                    AccessibilityAction<Function0<Boolean>> click =
                            SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                    click.getAction().invoke();
                    AppTestSupport.idle();
                    return true;
                }
            }
        }
        return false;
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

    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
            if (texts != null) for (AnnotatedString t : texts) if (t.getText().contains(text)) return node;
            if (described != null && described.contains(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }
}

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

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** The practice screens are Compose screens: clicks go through their semantics, in every window (dialogs too). */
public final class PracticeTestSupport {
    private PracticeTestSupport() {
    }

    /** Clicks the clickable node whose (merged) text contains text; false when no window shows one. */
    public static boolean clickText(String text) {
        AppTestSupport.idle();
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                PracticeTestSupport.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        for (View root : roots.toArray(new View[0])) {
            RootForTest compose = compose(root);
            if (compose == null) continue;
            SemanticsNode node = find(compose.getSemanticsOwner().getRootSemanticsNode(), text);
            if (node != null) {
                AccessibilityAction<Function0<Boolean>> click =
                        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                click.getAction().invoke();
                AppTestSupport.idle();
                return true;
            }
        }
        return false;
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
        if (texts != null && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
            for (AnnotatedString t : texts) if (t.getText().contains(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }
}

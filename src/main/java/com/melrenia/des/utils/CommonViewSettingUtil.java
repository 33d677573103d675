/*
 * Static helpers that adjust view layout: margins given in dp, dividers and indicator spacing on a
 * tab layout, and a check on whether a RecyclerView can be notified of data changes now. Dp values
 * become pixels through DensityUtil or through TypedValue with the system display metrics. The
 * indicator helper reaches a private TabLayout field by reflection and replaces each tab's layout
 * params.
 */
package com.melrenia.des.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class CommonViewSettingUtil {
    public static void setMargins(Context context, View v, float l, float t, float r, float b) {
        // Does nothing when the params are not MarginLayoutParams, including null params;
        // otherwise the four dp values become pixels and a layout pass is requested so they take
        // effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(DensityUtil.Companion.dp2px(context, l), DensityUtil.Companion.dp2px(context, t),
                    DensityUtil.Companion.dp2px(context, r), DensityUtil.Companion.dp2px(context, b));
            v.requestLayout();
        }
    }

    public static void setTabLayoutDivider(Context context, View tabLayout, int resId, int paddingDp) {
        // The view passed in must be a LinearLayout or the cast throws ClassCastException;
        // dividers are drawn only between children, with padding converted from dp.
        LinearLayout tg = (LinearLayout) tabLayout;
        tg.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tg.setDividerPadding(DensityUtil.Companion.dp2px(context, paddingDp));
        tg.setDividerDrawable(ContextCompat.getDrawable(context, resId));
    }

    public static void setTabLayoutIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Looks up the private field named slidingTabIndicator, the strip holding the tab
            // views; if it is absent, the stack trace is printed and tabStrip stays null.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Uses the system display metrics, not the tabs' context; e.g. 10 dip at density 2.0 gives
        // 20 px, and the int cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab an equal share of the strip, replacing its
            // earlier width, and the margins set the gap on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static boolean isRecyclerViewNotifyData(RecyclerView recyclerView) {
        // Returns true only while the list is idle and outside a layout pass, because notifying
        // the adapter during layout computation makes RecyclerView throw IllegalStateException.
        return recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE &&
                !recyclerView.isComputingLayout();
    }
}

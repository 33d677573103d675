// Stand-in for MagicIndicator's CommonNavigator: a scrollable row of adapter titles with an indicator over it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding;
    private int selected = -1;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();

    public CommonNavigator(Context context) { super(context); }

    public CommonNavigatorAdapter getAdapter() { return adapter; }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // Builds the title and indicator views at once, on every call and even when the same
        // adapter is set again; the library returns early for the same adapter and builds its
        // views only when the navigator is attached to a MagicIndicator.
        build();
    }

    public boolean isAdjustMode() { return adjustMode; }

    public boolean getAdjustMode() { return adjustMode; }

    public void setAdjustMode(boolean adjustMode) {
        // Rebuilds everything at once, as setLeftPadding does too; the library only stores the new
        // value and applies it on its next build.
        this.adjustMode = adjustMode;
        build();
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        build();
    }

    private void build() {
        removeAllViews();
        positions.clear();
        indicator = null;
        if (adapter == null) return;
        FrameLayout content = new FrameLayout(getContext());
        titles = new LinearLayout(getContext());
        titles.setPadding(leftPadding, 0, 0, 0);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titles, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) content.addView((View) indicator, indicator instanceof LinePagerIndicator ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (adjustMode) {
            addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.setFillViewport(true);
            scroll.addView(content, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(scroll, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        int current = selected < 0 ? 0 : selected;
        selected = -1;
        if (adapter.getCount() > 0) onPageSelected(Math.min(current, adapter.getCount() - 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titles == null) return;
        positions.clear();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            PositionData p = new PositionData();
            p.mLeft = v.getLeft();
            p.mTop = v.getTop();
            p.mRight = v.getRight();
            p.mBottom = v.getBottom();
            if (v instanceof CommonPagerTitleView && ((CommonPagerTitleView) v).getContentPositionDataProvider() != null) {
                CommonPagerTitleView.ContentPositionDataProvider c = ((CommonPagerTitleView) v).getContentPositionDataProvider();
                p.mContentLeft = c.getContentLeft();
                p.mContentTop = c.getContentTop();
                p.mContentRight = c.getContentRight();
                p.mContentBottom = c.getContentBottom();
            } else {
                p.mContentLeft = p.mLeft;
                p.mContentTop = p.mTop;
                p.mContentRight = p.mRight;
                p.mContentBottom = p.mBottom;
            }
            positions.add(p);
        }
        if (indicator != null && !positions.isEmpty()) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(Math.max(selected, 0), 0f, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null && !positions.isEmpty()) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (titles == null || position == selected || position >= titles.getChildCount()) return;
        int count = titles.getChildCount();
        int old = selected;
        selected = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView t = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) {
                // Titles jump straight to fully entered or fully left here; the library sends them
                // fractional enter and leave calls as the pager scrolls.
                t.onEnter(i, count, 1f, position > old);
                t.onSelected(i, count);
            } else {
                t.onLeave(i, count, 1f, position > old);
                if (i == old) t.onDeselected(i, count);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
        if (!positions.isEmpty()) {
            if (indicator != null) indicator.onPageScrolled(position, 0f, 0);
            View v = titles.getChildAt(position);
            if (getChildAt(0) instanceof HorizontalScrollView) ((HorizontalScrollView) getChildAt(0)).smoothScrollTo(v.getLeft() + v.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}

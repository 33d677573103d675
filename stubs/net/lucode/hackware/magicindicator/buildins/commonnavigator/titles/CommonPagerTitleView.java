// Stand-in for MagicIndicator's CommonPagerTitleView: a title holding any content view, reporting to a listener.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    public interface ContentPositionDataProvider {
        int getContentLeft();

        int getContentTop();

        int getContentRight();

        int getContentBottom();
    }

    private OnPagerTitleChangeListener onPagerTitleChangeListener;
    private ContentPositionDataProvider contentPositionDataProvider;

    public CommonPagerTitleView(Context context) { super(context); }

    public void setContentView(View contentView) {
        setContentView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View contentView, LayoutParams lp) {
        removeAllViews();
        if (contentView != null) addView(contentView, lp);
    }

    public OnPagerTitleChangeListener getOnPagerTitleChangeListener() { return onPagerTitleChangeListener; }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) { onPagerTitleChangeListener = listener; }

    public ContentPositionDataProvider getContentPositionDataProvider() { return contentPositionDataProvider; }

    public void setContentPositionDataProvider(ContentPositionDataProvider provider) { contentPositionDataProvider = provider; }

    @Override public void onSelected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) onPagerTitleChangeListener.onSelected(index, totalCount);
    }

    @Override public void onDeselected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) onPagerTitleChangeListener.onDeselected(index, totalCount);
    }

    @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (onPagerTitleChangeListener != null) onPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (onPagerTitleChangeListener != null) onPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
    }
}

// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the current title that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import java.util.List;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    private int mode;
    private float lineHeight, roundRadius, yOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<PositionData> positions;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    public float getYOffset() { return yOffset; }

    public void setYOffset(float yOffset) { this.yOffset = yOffset; }

    public void setColors(int... colors) {
        // Only the first colour is used here; the library blends between the given colours, one
        // per position, as the pager scrolls.
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    @Override protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        PositionData a = FragmentContainerHelper.getImitativePositionData(positions, position);
        PositionData b = FragmentContainerHelper.getImitativePositionData(positions, position + 1);
        boolean wrap = mode == MODE_WRAP_CONTENT;
        // No fixed-width mode here: any mode other than MODE_WRAP_CONTENT follows the title edges,
        // and both ends move linearly with the offset.
        float left = (wrap ? a.mContentLeft : a.mLeft) + ((wrap ? b.mContentLeft : b.mLeft) - (wrap ? a.mContentLeft : a.mLeft)) * offset;
        float right = (wrap ? a.mContentRight : a.mRight) + ((wrap ? b.mContentRight : b.mRight) - (wrap ? a.mContentRight : a.mRight)) * offset;
        rect.set(left, getHeight() - lineHeight - yOffset, right, getHeight() - yOffset);
        invalidate();
    }

    @Override public void onPageSelected(int position) { }

    @Override public void onPageScrollStateChanged(int state) { }

    @Override public void onPositionDataProvide(List<PositionData> dataList) { positions = dataList; }
}

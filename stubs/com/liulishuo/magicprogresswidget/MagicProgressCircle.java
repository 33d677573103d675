// Stand-in for MagicProgressWidget's MagicProgressCircle: a ring filled to the given percent.
package com.liulishuo.magicprogresswidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MagicProgressCircle extends View {
    private float percent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MagicProgressCircle(Context context) { this(context, null); }

    /**
     * Ignores XML attributes and always draws a 3 dp gray ring with a white arc, while the library
     * reads stroke and colors from attributes.
     */
    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public float getPercent() { return percent; }

    public void setPercent(float percent) {
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        float w = paint.getStrokeWidth() / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(w, w, getWidth() - w, getHeight() - w, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(w, w, getWidth() - w, getHeight() - w, -90, 360 * percent, false, paint);
    }
}

/*
 * Draws a progress ring and turns touches on it into progress. Every progress change, from code or
 * from a drag, goes through one private setProgress, which clamps the value to 0..max, redraws and
 * tells the listener. onDraw turns progress into a sweep angle from the top, and progressAt turns
 * a touch point back into progress by the same rule, so the pointer follows the finger. A touch
 * down starts tracking and seeks, each move seeks again, and up or cancel ends tracking.
 */
package com.melrenia.des.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The round progress ring of the meditation players: a track, the played arc from the top
 * clockwise and a pointer at its end, drawn while enabled (the players enable it from a drag). A drag
 * round the ring seeks; the listener hears the drag start, each change and its end.
 */
public class CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float max = 100f;
    private float progress = 0f;
    private boolean disablePointer = true;
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring's stroke is 3 dp, scaled to pixels by the screen density.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        pointerPaint.setColor(Color.WHITE);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        // A max of zero or below becomes 1, so onDraw's division by max and the scaling in
        // progressAt stay finite.
        this.max = max > 0 ? max : 1f;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    private void setProgress(float value, boolean fromUser) {
        // Clamps into 0..max; with max 100, a value of 120 becomes 100 and -5 becomes 0.
        progress = Math.max(0f, Math.min(value, max));
        invalidate();
        // The listener also hears changes made in code, with fromUser false.
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
    }

    /** True hides the pointer and ignores touches; false lets the user drag it. */
    public void setMDisablePointer(boolean disable) {
        disablePointer = disable;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pointerRadius = 6 * getResources().getDisplayMetrics().density;
        // The ring is inset by the pointer radius plus the stroke width, so the pointer and the
        // stroke stay inside the view.
        float inset = pointerRadius + trackPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // For example, progress 25 of max 100 gives a sweep of 90 degrees.
        float sweep = 360f * progress / max;
        // Canvas angles start at 3 o'clock, so -90 starts the arc at the top and it grows
        // clockwise.
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        if (!disablePointer) {
            // Turning the sweep back by 90 degrees gives the canvas angle of the arc's end; a
            // 90-degree sweep puts the pointer at 3 o'clock.
            double angle = Math.toRadians(sweep - 90);
            float cx = oval.centerX() + (float) (oval.width() / 2 * Math.cos(angle));
            float cy = oval.centerY() + (float) (oval.height() / 2 * Math.sin(angle));
            canvas.drawCircle(cx, cy, pointerRadius, pointerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view leaves the event to View's default handling.
        if (!isEnabled()) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from taking over the drag, for example by scrolling, until the
                // finger lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // A tap alone already seeks to the touched point.
                setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives touch handling back to the parent once the drag ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The progress at a touch point: its angle clockwise from the top of the ring. */
    private float progressAt(float x, float y) {
        // atan2 measures from 3 o'clock, and it turns clockwise on screen because y grows
        // downward; adding 90 moves zero to the top. A touch right of centre gives 90, above gives
        // 0, and below gives 180.
        double degrees = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)) + 90;
        // Points in the upper-left quarter come out between -90 and 0; adding 360 maps them to
        // 270..360.
        if (degrees < 0) degrees += 360;
        // For example, 90 degrees with max 100 gives 25; setProgress clamps the result.
        return (float) (degrees / 360 * max);
    }
}

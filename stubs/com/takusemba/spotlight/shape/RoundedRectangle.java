// Stand-in for Spotlight's RoundedRectangle: a rounded rectangle of the given height and width, centred on the anchor.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class RoundedRectangle implements Shape {
    private final float height, width, radius;

    public RoundedRectangle(float height, float width, float radius) {
        this.height = height;
        this.width = width;
        this.radius = radius;
    }

    @Override public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        float hw = width * value / 2, hh = height * value / 2;
        canvas.drawRoundRect(point.x - hw, point.y - hh, point.x + hw, point.y + hh, radius, radius, paint);
    }
}

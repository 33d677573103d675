// Stand-in for Spotlight's Shape: cuts the lit area out of the overlay.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface Shape {
    void draw(Canvas canvas, PointF point, float value, Paint paint);
}

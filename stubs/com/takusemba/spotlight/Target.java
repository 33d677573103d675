// Stand-in for Spotlight's Target: where the spotlight shines and in which shape.
package com.takusemba.spotlight;

import android.graphics.PointF;
import com.takusemba.spotlight.shape.Shape;

public class Target {
    private final PointF anchor;
    private final Shape shape;

    private Target(PointF anchor, Shape shape) {
        this.anchor = anchor;
        this.shape = shape;
    }

    public PointF getAnchor() { return anchor; }

    public Shape getShape() { return shape; }

    public static class Builder {
        private PointF anchor = new PointF();
        private Shape shape;

        public Builder setAnchor(float x, float y) {
            anchor = new PointF(x, y);
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Target build() { return new Target(anchor, shape); }
    }
}

// Stand-in for drawabletoolbox's DrawableBuilder (top.defaults.drawabletoolbox): builds shape drawables in code.
package top.defaults.drawabletoolbox;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Collects shape, corner, fill, gradient and stroke settings in fields, and build() turns them
 * into a GradientDrawable; each setter returns the builder so calls can be chained. When a
 * selected fill or stroke colour is set, build() returns a StateListDrawable instead. Its selected
 * state uses those colours, falling back to the normal ones where no selected colour is set, and
 * its default state holds the normal shape.
 */
public class DrawableBuilder {
    private int shape = GradientDrawable.RECTANGLE;
    private boolean rounded;
    private float cornerRadius;
    private float[] cornerRadii;
    private Integer solidColor;
    private Integer solidColorSelected;
    private int strokeWidth;
    private Integer strokeColor;
    private Integer strokeColorSelected;
    private boolean gradient;
    private int[] gradientColors;
    private int angle;

    public DrawableBuilder rectangle() { shape = GradientDrawable.RECTANGLE; return this; }

    public DrawableBuilder oval() { shape = GradientDrawable.OVAL; return this; }

    /** A rectangle whose corners are half its height. */
    public DrawableBuilder rounded() { shape = GradientDrawable.RECTANGLE; rounded = true; return this; }

    public DrawableBuilder cornerRadius(int radius) { cornerRadius = radius; return this; }

    public DrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public DrawableBuilder solidColor(int color) { solidColor = color; return this; }

    public DrawableBuilder solidColorSelected(int color) { solidColorSelected = color; return this; }

    public DrawableBuilder strokeWidth(int width) { strokeWidth = width; return this; }

    public DrawableBuilder strokeColor(int color) { strokeColor = color; return this; }

    public DrawableBuilder strokeColorSelected(int color) { strokeColorSelected = color; return this; }

    public DrawableBuilder gradient(boolean enabled) { gradient = enabled; return this; }

    public DrawableBuilder linearGradient() { gradient = true; return this; }

    public DrawableBuilder gradientColors(int start, int end, Integer center) {
        gradientColors = center == null ? new int[]{start, end} : new int[]{start, center, end};
        return this;
    }

    public DrawableBuilder angle(int angle) { this.angle = angle; return this; }

    private GradientDrawable shape(Integer solid, Integer stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        if (rounded) d.setCornerRadius(10000f);
        else if (cornerRadii != null) d.setCornerRadii(cornerRadii);
        else d.setCornerRadius(cornerRadius);
        if (gradient && gradientColors != null) {
            d.setColors(gradientColors);
            d.setOrientation(orientation(angle));
        } else if (solid != null) {
            d.setColor(solid);
        }
        if (strokeWidth > 0 && stroke != null) d.setStroke(strokeWidth, stroke);
        return d;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1: return GradientDrawable.Orientation.BL_TR;
            case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3: return GradientDrawable.Orientation.BR_TL;
            case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5: return GradientDrawable.Orientation.TR_BL;
            case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /** The shape; with a selected colour, a selector whose selected state uses it. */
    public Drawable build() {
        GradientDrawable normal = shape(solidColor, strokeColor);
        if (solidColorSelected == null && strokeColorSelected == null) return normal;
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, shape(
                solidColorSelected != null ? solidColorSelected : solidColor,
                strokeColorSelected != null ? strokeColorSelected : strokeColor));
        states.addState(new int[]{}, normal);
        return states;
    }
}

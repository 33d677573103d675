// Stand-in for AndroidWM's text watermark (com.watermark.androidwm, not served by a registry):
// a text with its place (fractions of the image), colour, alpha, rotation and size.
package com.watermark.androidwm.bean;

public class WatermarkText {
    public final String text;
    public double positionX;
    public double positionY;
    public int textColor = 0xFF000000;
    public int textAlpha = 255;
    public double rotation;
    public double textSize = 20;

    public WatermarkText(String text) {
        this.text = text;
    }

    public WatermarkText setPositionX(double x) {
        positionX = x;
        return this;
    }

    public WatermarkText setPositionY(double y) {
        positionY = y;
        return this;
    }

    public WatermarkText setTextColor(int color) {
        textColor = color;
        return this;
    }

    public WatermarkText setTextAlpha(int alpha) {
        textAlpha = alpha;
        return this;
    }

    public WatermarkText setRotation(double degrees) {
        rotation = degrees;
        return this;
    }

    public WatermarkText setTextSize(double size) {
        textSize = size;
        return this;
    }
}

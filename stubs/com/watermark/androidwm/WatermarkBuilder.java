// Stand-in for AndroidWM's builder (com.watermark.androidwm, not served by a registry): draws the
// texts onto a copy of the background bitmap and puts the result into an ImageView.
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import com.watermark.androidwm.bean.WatermarkText;

public class WatermarkBuilder {
    private final Context context;
    private final Bitmap background;
    private final List<WatermarkText> texts = new ArrayList<>();

    private WatermarkBuilder(Context context, Bitmap background) {
        this.context = context;
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(context, background);
    }

    public WatermarkBuilder setTexts(List<WatermarkText> list) {
        texts.addAll(list);
        return this;
    }

    public Watermark build() {
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (WatermarkText t : texts) {
            paint.setColor(t.textColor);
            paint.setAlpha(t.textAlpha);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) t.textSize,
                    context.getResources().getDisplayMetrics()));
            float x = (float) (t.positionX * out.getWidth());
            float y = (float) (t.positionY * out.getHeight());
            canvas.save();
            canvas.rotate((float) t.rotation, x, y);
            canvas.drawText(t.text, x, y, paint);
            canvas.restore();
        }
        return new Watermark(out);
    }

    /** The drawn result. */
    public static class Watermark {
        private final Bitmap bitmap;

        Watermark(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getOutputImage() {
            return bitmap;
        }

        public void applyTo(ImageView view) {
            if (view != null) view.setImageBitmap(bitmap);
        }
    }
}

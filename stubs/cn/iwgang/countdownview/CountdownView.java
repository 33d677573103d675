// Stand-in for iwgang's CountdownView: shows the time left as HH:MM:SS, counts down and reports the end.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;
import java.util.Locale;

public class CountdownView extends TextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private OnCountdownEndListener onCountdownEndListener;
    private CountDownTimer timer;

    public CountdownView(Context context) { super(context); }

    public CountdownView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) { onCountdownEndListener = listener; }

    /**
     * Ignores its config in this stub, unlike the library, which restyles the countdown from it.
     */
    public void dynamicShow(DynamicConfig config) { }

    public void start(long millisecond) {
        if (timer != null) timer.cancel();
        show(millisecond);
        timer = new CountDownTimer(millisecond, 1000) {
            @Override public void onTick(long left) { show(left); }

            @Override public void onFinish() {
                show(0);
                if (onCountdownEndListener != null) onCountdownEndListener.onEnd(CountdownView.this);
            }
        };
        timer.start();
    }

    private void show(long ms) {
        long s = (ms + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) timer.cancel();
    }
}

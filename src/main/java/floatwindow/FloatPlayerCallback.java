package floatwindow;

import android.view.WindowManager;

/**
 * A view shown in a floating window (FloatWindowManager / AVCallFloatView): the voice, video, call
 * and live mini players. The window hands it its position, taps and visibility.
 */
public interface FloatPlayerCallback {
    /** The window was placed or moved to these params. */
    void onLoaction(WindowManager.LayoutParams params);

    void setVideo(boolean isVideo, String uid);

    /** The window was tapped (not dragged). */
    void onClick();

    void hide(boolean isHide);

    /** Which floating window kind this is (its FloatWindowManager tag). */
    int getType();

    Boolean isLeftPlay();

    String getTimeStr();

    void toBottomPlay();
}

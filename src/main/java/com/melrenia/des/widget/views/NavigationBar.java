/*
 * A title bar built in code rather than inflated. It is a FrameLayout holding a left row pinned to
 * the start, a single-line title centred over the whole width, and a right row pinned to the end.
 * Back and close taps go to one NavBarBackListener, which may be unset, and right-icon taps go to
 * a Kotlin function. The close icon, right text and right icon start hidden. They appear through
 * their setters or through the exposed getters, while the back icon starts visible.
 */
package com.melrenia.des.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The title bar of TitleActivity and the H5 pages: back and close on the left, the title in the
 * middle, a text or an icon button on the right.
 */
public class NavigationBar extends FrameLayout {

    public interface NavBarBackListener {
        void onClickBack();

        void onClickClose();
    }

    private final ImageView backView;
    private final ImageView navBarClose;
    private final TextView titleView;
    private final TextView tvNavbarRight;
    private final ImageView rightBtnView;
    private NavBarBackListener backListener;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each icon cell is 44 dp square, and the bar is at least that tall; at density 3, dp(44)
        // gives 132 px.
        int size = dp(44);
        setMinimumHeight(size);
        backView = new ImageView(context);
        navBarClose = new ImageView(context);
        titleView = new TextView(context);
        tvNavbarRight = new TextView(context);
        rightBtnView = new ImageView(context);
        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        left.addView(backView, size, size);
        left.addView(navBarClose, size, size);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        titleView.setTextSize(17f);
        titleView.setSingleLine();
        // The title is centred on the whole bar, not between the two rows, so a long title can run
        // under the buttons.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        right.addView(tvNavbarRight);
        right.addView(rightBtnView, size, size);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        navBarClose.setVisibility(View.GONE);
        tvNavbarRight.setVisibility(View.GONE);
        rightBtnView.setVisibility(View.GONE);
        // The listener is read at tap time, so setNavBarBackListener can be called at any point,
        // and a tap with no listener set does nothing.
        backView.setOnClickListener(v -> {
            if (backListener != null) backListener.onClickBack();
        });
        navBarClose.setOnClickListener(v -> {
            if (backListener != null) backListener.onClickClose();
        });
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates it, so 44 dp at density 2.625 is
        // 115.5 and becomes 115 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public ImageView getBackView() {
        return backView;
    }

    public ImageView getNavBarClose() {
        return navBarClose;
    }

    public TextView getTvNavbarRight() {
        return tvNavbarRight;
    }

    public ImageView getRightBtnView() {
        return rightBtnView;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void showBack() {
        backView.setVisibility(View.VISIBLE);
    }

    public void hideBack() {
        backView.setVisibility(View.GONE);
    }

    public void setBackIcon(int resId) {
        backView.setImageResource(resId);
    }

    public void setTitileColor(int colorRes) {
        // This takes a colour resource id, not a colour value, and resolves it through
        // ContextCompat with this view's context.
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setNavBarBg(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setNavBarBackListener(NavBarBackListener listener) {
        backListener = listener;
    }

    public void setCloseIconVisible(boolean visible) {
        navBarClose.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightBtnText(String text) {
        tvNavbarRight.setText(text);
        // Null or empty text hides the right text view again; any other text shows it.
        tvNavbarRight.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setRightBtnIcon(int resId) {
        rightBtnView.setImageResource(resId);
        // Setting an icon always shows it. No setter here hides it again; only getRightBtnView
        // can.
        rightBtnView.setVisibility(View.VISIBLE);
    }

    public void setNavBarRightBtnImgListener(Function1<View, Unit> listener) {
        // The function's Unit result is dropped, and a later call replaces the earlier click
        // listener.
        rightBtnView.setOnClickListener(listener::invoke);
    }
}

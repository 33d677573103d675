// Stand-in for TBS's X5 WebView: the system WebView; there is no X5 core, so the X5 extension is absent.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

/**
 * Extends the system WebView itself, unlike TBS, whose WebView is a FrameLayout wrapping either a
 * system or an X5 view. Here no X5 core ever loads, so isX5Core is always false and
 * getX5WebViewExtension always gives null, as in TBS only while it falls back to the system view.
 */
public class WebView extends android.webkit.WebView {
    private WebViewCallbackClient callbackClient;

    public WebView(Context context) { super(context); }

    public WebView(Context context, AttributeSet attrs) { super(context, attrs); }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public static void setWebContentsDebuggingEnabled(boolean enabled) { android.webkit.WebView.setWebContentsDebuggingEnabled(enabled); }

    public IX5WebViewExtension getX5WebViewExtension() { return null; }

    public boolean isX5Core() { return false; }

    public void setWebViewCallbackClient(WebViewCallbackClient client) { callbackClient = client; }

    @Override @androidx.annotation.Nullable public WebViewClient getWebViewClient() {
        android.webkit.WebViewClient client = super.getWebViewClient();
        return client instanceof WebViewClient ? (WebViewClient) client : null;
    }

    public void setWebViewClient(WebViewClient client) { super.setWebViewClient(client == null ? new android.webkit.WebViewClient() : client); }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (callbackClient != null) callbackClient.onScrollChanged(l, t, oldl, oldt, this);
        else super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (callbackClient != null) callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, this);
        else super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override public void computeScroll() {
        if (callbackClient != null) callbackClient.computeScroll(this);
        else super.computeScroll();
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        return callbackClient != null ? callbackClient.dispatchTouchEvent(ev, this) : super.dispatchTouchEvent(ev);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        return callbackClient != null ? callbackClient.onInterceptTouchEvent(ev, this) : super.onInterceptTouchEvent(ev);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        return callbackClient != null ? callbackClient.onTouchEvent(event, this) : super.onTouchEvent(event);
    }

    @Override protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                             int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return callbackClient != null
                ? callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, this)
                : super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void super_onScrollChanged(int l, int t, int oldl, int oldt) { super.onScrollChanged(l, t, oldl, oldt); }

    public void super_onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) { super.onOverScrolled(scrollX, scrollY, clampedX, clampedY); }

    public void super_computeScroll() { super.computeScroll(); }

    public boolean super_dispatchTouchEvent(MotionEvent ev) { return super.dispatchTouchEvent(ev); }

    public boolean super_onInterceptTouchEvent(MotionEvent ev) { return super.onInterceptTouchEvent(ev); }

    public boolean super_onTouchEvent(MotionEvent event) { return super.onTouchEvent(event); }

    public boolean super_overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                      int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}

// Stand-in for TBS's ProxyWebViewClientExtension: no-op X5 client hooks for the app to override.
package com.tencent.smtt.export.external.extension.proxy;

import android.view.MotionEvent;
import android.view.View;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class ProxyWebViewClientExtension implements IX5WebViewClientExtension {
    public void invalidate() { }

    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) { }

    public void computeScroll(View view) { }

    public boolean dispatchTouchEvent(MotionEvent ev, View view) { return false; }

    public boolean onInterceptTouchEvent(MotionEvent ev, View view) { return false; }

    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) { }

    public boolean onTouchEvent(MotionEvent event, View view) { return false; }

    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) { return false; }

    public void onResponseReceived(WebResourceRequest request, WebResourceResponse response, int errorCode) { }

    public boolean notifyAutoAudioPlay(String url, JsResult result) { return false; }

    public void onReceivedViewSource(String data) { }
}

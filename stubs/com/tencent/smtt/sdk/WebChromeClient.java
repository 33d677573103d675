// Stand-in for TBS's WebChromeClient: a system WebChromeClient whose callbacks arrive in X5 types (the view is always the X5 WebView stand-in).
package com.tencent.smtt.sdk;

import android.net.Uri;
import android.view.View;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public class WebChromeClient extends android.webkit.WebChromeClient {
    /**
     * Only the accept types are carried over, unlike TBS's FileChooserParams, which, like the
     * system one, also gives the mode, the title and the capture flag.
     */
    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();
    }

    public void onProgressChanged(WebView view, int newProgress) { }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) { return false; }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) { }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) { }

    public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback callback) { }

    public void onPermissionRequest(PermissionRequest request) { }

    @Override public final void onProgressChanged(android.webkit.WebView v, int newProgress) { onProgressChanged((WebView) v, newProgress); }

    @Override public final boolean onShowFileChooser(android.webkit.WebView v, android.webkit.ValueCallback<Uri[]> callback,
                                                     android.webkit.WebChromeClient.FileChooserParams params) {
        return onShowFileChooser((WebView) v, callback::onReceiveValue, new FileChooserParams() {
            @Override public String[] getAcceptTypes() { return params.getAcceptTypes(); }
        });
    }

    @Override public final void onShowCustomView(View view, CustomViewCallback callback) { onShowCustomView(view, (IX5WebChromeClient.CustomViewCallback) callback::onCustomViewHidden); }

    @Override public final void onShowCustomView(View view, int orientation, CustomViewCallback callback) {
        onShowCustomView(view, orientation, (IX5WebChromeClient.CustomViewCallback) callback::onCustomViewHidden);
    }

    @Override public final void onPermissionRequest(android.webkit.PermissionRequest request) {
        onPermissionRequest(new PermissionRequest() {
            @Override public android.net.Uri getOrigin() { return request.getOrigin(); }

            @Override public String[] getResources() { return request.getResources(); }

            @Override public void grant(String[] resources) { request.grant(resources); }

            @Override public void deny() { request.deny(); }
        });
    }
}

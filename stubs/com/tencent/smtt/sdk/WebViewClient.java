// Stand-in for TBS's WebViewClient: a system WebViewClient whose callbacks arrive in X5 types (the view is always the X5 WebView stand-in).
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import java.util.Map;

public class WebViewClient extends android.webkit.WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) { }

    public void onPageFinished(WebView view, String url) { }

    public boolean shouldOverrideUrlLoading(WebView view, String url) { return false; }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, String url) { return null; }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request, Bundle extra) {
        return shouldInterceptRequest(view, request);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) { }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { handler.cancel(); }

    @Override public final void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) { onPageStarted((WebView) v, url, favicon); }

    @Override public final void onPageFinished(android.webkit.WebView v, String url) { onPageFinished((WebView) v, url); }

    @Override public final boolean shouldOverrideUrlLoading(android.webkit.WebView v, android.webkit.WebResourceRequest r) {
        return shouldOverrideUrlLoading((WebView) v, x5(r));
    }

    @Override public final android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView v, android.webkit.WebResourceRequest r) {
        return shouldInterceptRequest((WebView) v, x5(r));
    }

    @Override public final void onReceivedError(android.webkit.WebView v, android.webkit.WebResourceRequest r, android.webkit.WebResourceError e) {
        onReceivedError((WebView) v, x5(r), new WebResourceError() {
            @Override public int getErrorCode() { return e.getErrorCode(); }

            @Override public CharSequence getDescription() { return e.getDescription(); }
        });
    }

    @Override public final void onReceivedHttpError(android.webkit.WebView v, android.webkit.WebResourceRequest r, android.webkit.WebResourceResponse e) {
        WebResourceResponse response;
        try {
            response = new WebResourceResponse(e.getMimeType(), e.getEncoding(), e.getStatusCode(), e.getReasonPhrase(), e.getResponseHeaders(), e.getData());
        } catch (IllegalArgumentException ex) {
            response = null;
        }
        onReceivedHttpError((WebView) v, x5(r), response);
    }

    @Override public final void onReceivedSslError(android.webkit.WebView v, android.webkit.SslErrorHandler h, android.net.http.SslError e) {
        // The system SslError e is dropped, and the SslError passed on has no members, unlike TBS,
        // whose SslError also gives the primary error, the certificate and the URL.
        onReceivedSslError((WebView) v, new SslErrorHandler() {
            @Override public void proceed() { h.proceed(); }

            @Override public void cancel() { h.cancel(); }
        }, new SslError() { });
    }

    private static WebResourceRequest x5(android.webkit.WebResourceRequest r) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return r.getUrl(); }

            @Override public boolean isForMainFrame() { return r.isForMainFrame(); }

            @Override public boolean isRedirect() { return r.isRedirect(); }

            @Override public boolean hasGesture() { return r.hasGesture(); }

            @Override public String getMethod() { return r.getMethod(); }

            @Override public Map<String, String> getRequestHeaders() { return r.getRequestHeaders(); }
        };
    }
}

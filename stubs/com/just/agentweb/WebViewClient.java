// Stand-in for AgentWeb's WebViewClient: a system WebViewClient that shows the AgentWeb error page on main-frame errors.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (agentWeb != null) agentWeb.showError(false);
    }

    @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (agentWeb != null) agentWeb.showError(true);
    }
}

// Stand-in for AgentWeb's AbsAgentWebSettings: base of the app's WebView settings, bound to its AgentWeb.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings>, WebListenerManager {
    protected AgentWeb mAgentWeb;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        if (webView != null) webView.setDownloadListener(downloadListener);
        return this;
    }
}

// Stand-in for AgentWeb's IAgentWebSettings: applies settings to a WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings<T> {
    IAgentWebSettings<?> toSetting(WebView webView);
}

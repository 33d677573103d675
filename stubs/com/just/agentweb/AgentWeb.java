// Stand-in for AgentWeb: puts a system WebView with the app's clients, settings, JS objects and error page into a parent view.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {
    public interface WebCreator {
        WebView getWebView();
    }

    public interface PermissionInterceptor { }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) { this.webView = webView; }

        public void onPause() { webView.onPause(); }

        public void onResume() { webView.onResume(); }
    }

    private final FrameLayout container;
    private final WebView webView;
    private final View errorView;

    private AgentWeb(Builder b) {
        webView = b.webView != null ? b.webView : new WebView(b.activity);
        errorView = b.errorView;
        container = new FrameLayout(b.activity);
        container.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            container.addView(errorView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        if (b.parent != null) b.parent.addView(container, b.layoutParams);
        if (b.settings instanceof AbsAgentWebSettings) ((AbsAgentWebSettings) b.settings).bindAgentWebSupport(this);
        if (b.settings != null) b.settings.toSetting(webView);
        if (b.settings instanceof WebListenerManager) ((WebListenerManager) b.settings).setDownloader(webView, null);
        if (b.webViewClient != null) {
            b.webViewClient.agentWeb = this;
            webView.setWebViewClient(b.webViewClient);
        }
        if (b.webChromeClient != null) webView.setWebChromeClient(b.webChromeClient);
        for (Map.Entry<String, Object> e : b.javascriptInterfaces.entrySet()) webView.addJavascriptInterface(e.getValue(), e.getKey());
    }

    public static Builder with(Fragment fragment) { return new Builder(fragment.requireActivity()); }

    void showError(boolean show) {
        if (errorView != null) errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public WebCreator getWebCreator() { return () -> webView; }

    public WebLifeCycle getWebLifeCycle() { return new WebLifeCycle(webView); }

    public PermissionInterceptor getPermissionInterceptor() { return null; }

    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public void clearWebCache() { webView.clearCache(true); }

    public void destroy() {
        if (container.getParent() != null) ((ViewGroup) container.getParent()).removeView(container);
        webView.stopLoading();
        webView.destroy();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebView webView;
        private View errorView;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private IAgentWebSettings<?> settings;
        private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();

        Builder(Activity activity) { this.activity = activity; }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder closeIndicator() { return this; }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder setMainFrameErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings<?> settings) {
            this.settings = settings;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            javascriptInterfaces.put(name, object);
            return this;
        }

        public PreAgentWeb createAgentWeb() { return new PreAgentWeb(new AgentWeb(this)); }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) { this.agentWeb = agentWeb; }

        /**
         * All setup happens when the builder creates the AgentWeb, so ready does nothing here,
         * while in AgentWeb ready applies the settings and clients.
         */
        public PreAgentWeb ready() { return this; }

        public AgentWeb get() { return agentWeb; }
    }
}

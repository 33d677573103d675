// Stand-in for TBS's WebSettings: the constants the app sets on the system WebSettings that WebView.getSettings() returns.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;

    public static class LayoutAlgorithm {
        public static final android.webkit.WebSettings.LayoutAlgorithm NORMAL = android.webkit.WebSettings.LayoutAlgorithm.NORMAL;
        public static final android.webkit.WebSettings.LayoutAlgorithm SINGLE_COLUMN = android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
    }

    public static class RenderPriority {
        public static final android.webkit.WebSettings.RenderPriority HIGH = android.webkit.WebSettings.RenderPriority.HIGH;
    }
}

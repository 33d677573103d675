// Stand-in for TBS's CookieManager: forwards to the system CookieManager.
package com.tencent.smtt.sdk;

import android.webkit.ValueCallback;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() { return INSTANCE; }

    public void setAcceptCookie(boolean accept) { android.webkit.CookieManager.getInstance().setAcceptCookie(accept); }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) { android.webkit.CookieManager.getInstance().removeAllCookies(callback); }
}

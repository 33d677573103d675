// Stand-in for TBS's IX5WebViewExtension: X5 core extras; WebView.getX5WebViewExtension() returns none without an X5 core.
package com.tencent.smtt.export.external.extension.interfaces;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

public interface IX5WebViewExtension {
    void setWebViewClientExtension(IX5WebViewClientExtension extension);

    Object invokeMiscMethod(String method, Bundle bundle);

    void setVerticalScrollBarEnabled(boolean enabled);

    void setHorizontalScrollBarEnabled(boolean enabled);

    void setScrollBarSize(int size);

    void setVerticalTrackDrawable(Drawable drawable);

    void setVerticalScrollBarDrawable(Drawable drawable);
}

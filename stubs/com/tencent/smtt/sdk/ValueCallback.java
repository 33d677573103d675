// Stand-in for TBS's ValueCallback: the system ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> { }

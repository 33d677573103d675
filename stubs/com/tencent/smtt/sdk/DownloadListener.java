// Stand-in for TBS's DownloadListener: the system DownloadListener.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener { }

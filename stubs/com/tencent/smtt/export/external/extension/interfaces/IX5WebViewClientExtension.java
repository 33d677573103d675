// Stand-in for TBS's IX5WebViewClientExtension: the X5 core's client hooks (no X5 core here, so never installed).
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewClientExtension { }

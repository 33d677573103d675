// Stand-in for TBS's WebResourceRequest: the same members as the system request it wraps.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest extends android.webkit.WebResourceRequest { }

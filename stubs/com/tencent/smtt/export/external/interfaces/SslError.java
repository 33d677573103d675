// Stand-in for TBS's SslError: a certificate error (the app only cancels on it).
package com.tencent.smtt.export.external.interfaces;

public interface SslError { }

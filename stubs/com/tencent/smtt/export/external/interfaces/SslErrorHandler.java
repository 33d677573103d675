// Stand-in for TBS's SslErrorHandler: continues or cancels a load after a certificate error.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}

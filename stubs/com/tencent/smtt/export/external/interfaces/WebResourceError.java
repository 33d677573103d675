// Stand-in for TBS's WebResourceError: a load error's code and description.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}

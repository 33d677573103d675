// Stand-in for vivo push's IPushQueryActionListener: the answer of a registration id query.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Object errorCode);
}

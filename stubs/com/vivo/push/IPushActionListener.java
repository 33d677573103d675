// Stand-in for vivo push's IPushActionListener: the status code of a push switch call.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}

// Stand-in for vivo push's OpenClientPushMessageReceiver: the receiver the vivo channel delivers to (nothing arrives here).
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public void onReceiveRegId(Context context, String regId) { }

    public void onForegroundMessageArrived(UPSNotificationMessage message) { }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) { }

    @Override public void onReceive(Context context, Intent intent) { }
}

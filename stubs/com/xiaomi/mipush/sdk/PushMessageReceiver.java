// Stand-in for Xiaomi push's PushMessageReceiver: the receiver the MIUI channel delivers to (nothing arrives here).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) { }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) { }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) { }

    public void onCommandResult(Context context, MiPushCommandMessage message) { }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) { }

    /**
     * Ignores every intent; Xiaomi's receiver passes them on to the callbacks above.
     */
    @Override public final void onReceive(Context context, Intent intent) { }
}

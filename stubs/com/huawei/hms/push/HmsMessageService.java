// Stand-in for HMS push's HmsMessageService: the service HMS delivers tokens and messages to (no HMS Core here, nothing arrives).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onMessageReceived(RemoteMessage message) { }

    public void onMessageDelivered(String msgId, Exception exception) { }

    public void onNewToken(String token) { }

    public void onNewToken(String token, Bundle bundle) { }

    public void onTokenError(Exception exception) { }

    public void onTokenError(Exception exception, Bundle bundle) { }

    @Override public IBinder onBind(Intent intent) { return null; }
}

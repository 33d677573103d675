// Stand-in for Honor push's HonorMessageService: the service Honor push delivers tokens and messages to (nothing arrives here).
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public void onNewToken(String pushToken) { }

    public void onMessageReceived(HonorPushDataMsg msg) { }

    @Override public IBinder onBind(Intent intent) { return null; }
}

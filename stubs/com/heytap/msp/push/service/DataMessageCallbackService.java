// Stand-in for OPPO (HeyTap) push's DataMessageCallbackService: the service the push channel delivers messages to (none arrive here).
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    public void processMessage(Context context, DataMessage message) { }

    @Override public IBinder onBind(Intent intent) { return null; }
}

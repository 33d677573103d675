/*
 * Defines TimeReceiver, a BroadcastReceiver subclass whose onReceive accepts a nullable context
 * and intent.
 */
package com.brivonia.wzhxl.ui.dairy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class TimeReceiver :BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {

    }
}

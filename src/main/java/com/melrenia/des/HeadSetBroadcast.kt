/*
 * Forwards each received broadcast intent, which may be null, to BlueHelper.handleHeadSetIntent
 * without checking its action.
 */
package com.melrenia.des

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melrenia.des.utils.BlueHelper

class HeadSetBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        BlueHelper.handleHeadSetIntent(intent)
    }
}

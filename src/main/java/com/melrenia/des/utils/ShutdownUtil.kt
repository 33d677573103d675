/*
 * Implements press-twice-to-exit. The first call arms readyToClose and posts runnable to clear it
 * after a delay. A second call while it is armed finishes the activity or moves its task back. All
 * overloads share one flag and runnable.
 */
package com.melrenia.des.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ShutdownUtil {
    private var readyToClose = false
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val runnable = Runnable {
        readyToClose = false
    }


    fun now(context: Activity?) {
        if (context == null) return
        // A second press leaves the pending reset in place: pressing at 0 ms and again at 1000 ms
        // exits, and the flag clears at 3000 ms.
        if (!readyToClose) {
            readyToClose = true
            handler.postDelayed(runnable, 3000L)
        } else {
            context.finish()
        }
    }

    fun now(context: Activity?, onBackAgaint: (isFirst: Boolean) -> Unit) {
        if (context == null) return
        if (!readyToClose) {
            readyToClose = true
            // Posted, so onBackAgaint(true) runs on a later main-loop turn, while
            // onBackAgaint(false) runs synchronously.
            handler.post { onBackAgaint(true) }

            handler.postDelayed(runnable, 3000L)
        } else {
            context.moveTaskToBack(true)
            onBackAgaint(false)
        }
    }

    /**
     *[context]
     *[time] : 取消退出代码的触发的时间 单位ms
     */
    fun now(context: Activity?, time: Long) {
        if (context == null) return
        // A zero time returns without arming.
        if (time == 0L) return
        if (!readyToClose) {
            readyToClose = true
            handler.postDelayed(runnable, time)
        } else {
            context.moveTaskToBack(true);
        }
    }

    fun now(context: Activity?, message: String, time: Long) {
        if (context == null) return
        if (message.isEmpty()) return
        if (time == 0L) return
        if (!readyToClose) {
            readyToClose = true
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handler.postDelayed(runnable, time)
        } else {
            context.moveTaskToBack(true);
        }
    }

}

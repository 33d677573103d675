/*
 * Wraps android.util.Log so that a message lambda is called only when its call passes the gate,
 * with two shared switches: isEnabled and minLogLevel. The v, d, dIf and plain e calls need both
 * switches, i and both w overloads check only minLogLevel, and e with a throwable always logs.
 */
package com.melrenia.des.utils

import android.util.Log

// 日志内容以 lambda 传入，只有在需要输出时才会构造消息字符串
object LazyLogger {
    /**
     * Off by default, so verbose, debug and plain error output stay silent until this is set to
     * true.
     */
    var isEnabled = false

    // 默认的最低日志输出级别 INFO 以上 都输出
    var minLogLevel: Int = Log.INFO

    fun v(tag: String, lazyMessage: () -> String) {
        if (isEnabled && Log.VERBOSE >= minLogLevel) {
            Log.v(tag, lazyMessage())
        }
    }

    fun d(tag: String, lazyMessage: () -> String) {
        if (isEnabled && Log.DEBUG >= minLogLevel) {
            Log.d(tag, lazyMessage())
        }
    }

    fun dIf(tag: String, condition: Boolean, lazyMessage: () -> String) {
        if (condition && isEnabled && Log.DEBUG >= minLogLevel) {
            Log.d(tag, lazyMessage())
        }
    }

    fun i(tag: String, lazyMessage: () -> String) {
        if (Log.INFO >= minLogLevel) {
            Log.i(tag, lazyMessage())
        }
    }

    fun w(tag: String, lazyMessage: () -> String) {
        if (Log.WARN >= minLogLevel) {
            Log.w(tag, lazyMessage())
        }
    }

    fun w(tag: String, throwable: Throwable, lazyMessage: () -> String) {
        if (Log.WARN >= minLogLevel) {
            Log.w(tag, lazyMessage(), throwable)
        }
    }

    fun e(tag: String, lazyMessage: () -> String) {
        if (isEnabled && Log.DEBUG >= minLogLevel) {
            Log.e(tag, lazyMessage())
        }
    }

    fun e(tag: String, throwable: Throwable, lazyMessage: () -> String) {
        Log.e(tag, lazyMessage(), throwable)
    }
}

/*
 * Receives recorder start, progress (elapsed ms, amplitude), stop and error-message events.
 */
package com.brivonia.wzhxl.module_chat.audio

import java.io.File

interface RecordCallback {
    fun onStarted(output: File?)
    fun onProgress(mills: Long, amp:Int)
    fun onStopped(output: File?)
    fun onError(throwable:String)
}

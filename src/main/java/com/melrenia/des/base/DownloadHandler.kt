package com.melrenia.des.base

import android.app.Activity
import android.webkit.DownloadListener
import com.just.agentweb.DefaultDownloadImpl

/** A page's file download, handed to the system download manager as the AgentWeb host's default downloader does. */
class DownloadHandler private constructor(private val listener: DownloadListener) {

    fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
    }

    companion object {
        @JvmStatic
        fun forActivity(activity: Activity) = DownloadHandler(DefaultDownloadImpl.create(activity, null, null))
    }
}

/*
 * Writes the UUID and session extras of each incoming intent, as two labelled lines, to the file
 * named by Constants.uuidTxt through createDocFile.
 */
package com.melrenia.des.base

import android.app.IntentService
import android.content.Intent
import android.util.Log
import com.melrenia.des.common.Constants
import com.melrenia.des.utils.createDocFile
import com.melrenia.des.utils.getLocalData

/**
 * description : 将 UUID 与 session 保存到本地文件
 */
open class SaveSessionService : IntentService("SaveSessionService") {

    override fun onDestroy() {
        super.onDestroy()
        Log.e(SaveSessionService::class.java.simpleName, "线程结束运行...")
    }

    override fun onHandleIntent(intent: Intent?) {
        val uuid = intent?.getStringExtra("UUID")
        val session = intent?.getStringExtra("session")
        val map = getLocalData()
        // Nothing is written when either extra is null or empty, or when the map from getLocalData
        // already holds two or more entries.
        if ((uuid.isNullOrEmpty() || session.isNullOrEmpty()) || map.size >= 2) {
            return
        }
        getLocalData(true)
        val content = buildString {
            append("UUID:").append(uuid).append("\n")
            append("session:").append(session).append("\n")
        }
        createDocFile(Constants.uuidTxt, content)
    }
}

package com.brivonia.wzhxl.module_chat.audio.data

import android.content.Context
import com.brivonia.wzhxl.module_chat.audio.AudioNames
import java.io.File

/**
 * Gives each new recording its file under the app's files/voice folder, named by the prefs'
 * naming format and extension.
 */
class AudioFileRepository private constructor(private val context: Context, private val prefs: AudioPrefs) {

    fun recordDir(): File = File(context.filesDir, "voice").apply { if (!exists()) mkdirs() }

    fun provideRecordFile(): File? {
        var file = File(recordDir(), AudioNames.newRecordName(prefs.getNamingFormat(), prefs.getRecordFormat()))
        while (!file.createNewFile()) {
            if (!file.exists()) return null
            file = File(recordDir(), AudioNames.newRecordName(prefs.getNamingFormat(), prefs.getRecordFormat()))
        }
        return file
    }

    /** The file of a finished recording stays where it is; its local id marks it as kept. */
    fun updateRecord(localId: Long) {
        lastSavedId = localId
    }

    var lastSavedId: Long = -1
        private set

    companion object {
        @Volatile
        private var instance: AudioFileRepository? = null

        fun getInstance(context: Context, prefs: AudioPrefs): AudioFileRepository =
            instance ?: synchronized(this) { instance ?: AudioFileRepository(context.applicationContext ?: context, prefs).also { instance = it } }
    }
}

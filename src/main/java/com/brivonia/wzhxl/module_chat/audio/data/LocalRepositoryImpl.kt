/*
 * Builds in-memory AudioFileInfo metadata for a new recording file, taking the format, sample
 * rate, channel count and bitrate from AudioPrefs and the name from the file name.
 */
package com.brivonia.wzhxl.module_chat.audio.data

import com.brivonia.wzhxl.module_chat.audio.AudioNames
import com.melrenia.des.activity.BaseApplication
import java.io.File
import java.io.IOException
import java.util.Date

object LocalRepositoryImpl{

    val prefs: AudioPrefs by lazy { AudioPrefs.getInstance(BaseApplication.getAppContext()) }

    fun deleteRecord(id: Int) {
    }

    @Throws(IOException::class)
    fun createRecord(path: String?): AudioFileInfo {
        // A null or empty path throws IOException before any File is built.
        if (path == null || path.length == 0) {
            throw IOException("Unable to read sound file by specified path!")
        }
        val audioFile = File(path)
        val fileName = AudioNames.toRecordName(audioFile.name)
        // Length and duration start at zero; AudioRecorder updates duration during polling and
        // sets length from the file size when recording stops.
        return AudioFileInfo(
            id = -1,
            name = fileName,
            length = 0L,
            modifyDate = audioFile.lastModified(),
            createDate = Date().time,
            localId = Long.MAX_VALUE,
            filePath = path,
            format = prefs.getRecordFormat(),
            duration = 0L,
            samplingRate = prefs.getSampleRate(),
            channelCount = prefs.getRecordChannelCount(),
            encodingBitRate = prefs.getBitrate(),
            isDeleted = false,
            isProcessed = false
        )
    }
}

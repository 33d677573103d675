package com.brivonia.wzhxl.module_chat.audio

/**
 * File names of voice recordings: "record_<millis>.<ext>" (or a running number), and the record
 * name shown for a file (its name without the extension).
 */
object AudioNames {
    private var counter = 0

    fun newRecordName(namingFormat: String, extension: String): String {
        val stem = if (namingFormat == "timestamp") System.currentTimeMillis().toString() else (++counter).toString()
        return "record_$stem.$extension"
    }

    fun toRecordName(fileName: String): String {
        val dot = fileName.lastIndexOf('.')
        return if (dot > 0) fileName.substring(0, dot) else fileName
    }
}

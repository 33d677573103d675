package com.brivonia.wzhxl.module_chat.audio.data

/**
 * One recorded voice file: where it is, how long it lasts and how it was encoded.
 */
data class AudioFileInfo(
    var id: Int,
    var name: String,
    var length: Long,
    var modifyDate: Long,
    var createDate: Long,
    var localId: Long,
    var filePath: String,
    var format: String,
    var duration: Long,
    var samplingRate: Int,
    var channelCount: Int,
    var encodingBitRate: Int,
    var isDeleted: Boolean,
    var isProcessed: Boolean
) {
    val path: String get() = filePath
    val size: Long get() = length
}

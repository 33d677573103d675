/*
 * Builds a voice MsgSentTypeBean from recorded audio. Duration and size are copied, the local path
 * fills both url and androidFilePath, and sentType is "2".
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.audio.data.AudioFileInfo
import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean

internal object SentVoiceMsgMapper : Function1<AudioFileInfo, MsgSentTypeBean> {
    override fun invoke(it: AudioFileInfo): MsgSentTypeBean =
        MsgSentTypeBean().apply {
            duration = it.duration
            url = it.path
            androidFilePath = it.path
            sentType = "2"
            size = it.size
        }
}

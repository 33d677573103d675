/*
 * Ignores the upload result and always returns the MsgSentTypeBean given at construction, so that
 * bean continues down the chain.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.melrenia.des.base.BaseResult

internal class VoiceUploadResultMapper(private val upProgressSent: MsgSentTypeBean) :
    Function1<BaseResult<List<String>>, MsgSentTypeBean?> {
    override fun invoke(it: BaseResult<List<String>>): MsgSentTypeBean {
        return upProgressSent
    }
}

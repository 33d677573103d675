/*
 * Maps a finished upload result back to the message bean it was built for, ignoring the result's
 * contents.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.melrenia.des.base.BaseResult

internal class SentMediaResultMapper(
  private val upProgressSent: MsgSentTypeBean
) : (BaseResult<List<String>>) -> MsgSentTypeBean {
  override fun invoke(it: BaseResult<List<String>>): MsgSentTypeBean {
    return upProgressSent
  }
}

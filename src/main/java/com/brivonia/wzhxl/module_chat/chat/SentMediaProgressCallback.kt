/*
 * Tracks upload reports for the one outgoing media message held in upProgressSent. A report of 100
 * sends the message through chat.sentMsgByEntry with the uploaded path as its URL. A report of 101
 * marks it failed and asks the view to remove it. Other values only raise the stored progress.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toIntOrZero
import com.brivonia.wzhxl.module_chat.R

internal class SentMediaProgressCallback(
  private val upProgressSent: MsgSentTypeBean,
  private val chat: PresenterChat,
  private val orderInfoBean: OrderInfoBean
) : (Int, String) -> Unit {
  // 100 means the upload finished, 101 means it failed; any other value is the progress so far
  override fun invoke(progress: Int, path: String) {
    when (progress) {
      100 -> {
        // A repeated 100 sends nothing, since progress is already stored as 100 after the first
        // one.
        if (upProgressSent.model?.progress != 100) {
          LogUtils.logd("文件上传进度 progress=$progress  path=$path")
          upProgressSent.model?.progress = progress
          upProgressSent.model?.msgInfoExtraBean?.url = path
          chat.sentMsgByEntry(upProgressSent.model,
            BaseApplication.getInstance().getString(R.string.content_msg_default),
            orderInfoBean, chat.magAdapterTypeRight, upProgressSent,
            upProgressSent.sentType.getEmpty(), "1")
          // The local file is deleted only when isCompress is set.
          if (upProgressSent.isCompress) {
            upProgressSent.file?.delete()
          }
        }
      }
      101 -> {
        upProgressSent.model?.status = "2"
        upProgressSent.failMsg = path
        upProgressSent.model?.let { chat.mvpView?.onMsgDeleted(it) }
      }
      else -> {
        // Progress only moves forward: a report of 40 after 60 is dropped.
        if (toIntOrZero(upProgressSent.model?.progress) < progress) {
          upProgressSent.model?.progress = progress
        }
      }
    }
  }
}

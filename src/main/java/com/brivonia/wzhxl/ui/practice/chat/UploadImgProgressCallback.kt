/*
 * Handles progress callbacks for one queued image message. It updates that message's Compose state
 * and removes its entry from the unsent queue on completion or failure. It then hands the
 * remaining queue back to model.uploadImg. The shared values arrive through Ref.ObjectRef holders,
 * so each call reads whatever the holders contain at that moment.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toIntOrZero

import kotlin.jvm.internal.Ref

private class UploadImgProgressCallback(
    private val listMsgUnSent: MutableList<Pair<UploadMsgState, MsgSentTypeBean>>,
    private val item: Ref.ObjectRef<Pair<UploadMsgState, MsgSentTypeBean>>,
    private val model: PraticeChatModel,
    private val msgInfoBean: Ref.ObjectRef<UploadMsgState>,
    private val upProgressSent: Ref.ObjectRef<MsgSentTypeBean>
) : (Int, String) -> Unit {
    override fun invoke(progress: Int, path: String) {
        // 100 = upload finished, 101 = upload failed, anything else is progress
        when (progress) {
            // On failure, the path argument carries the error text and is stored as failMsg.
            // Status "2" marks the message as failed.
            101 -> {
                listMsgUnSent.remove(item.element)
                // Records the local file path in the message's extra info.
                msgInfoBean.element.msgInfoBean?.msgInfoExtraBean?.androidFilePath =
                    upProgressSent.element.file?.absolutePath

                msgInfoBean.element.status.value = "2"
                upProgressSent.element.failMsg = path
                // The item is removed first, so the list passed to uploadImg no longer contains
                // it.
                model.uploadImg(listMsgUnSent)
            }

            100 -> {
                listMsgUnSent.remove(item.element)
                model.uploadImg(listMsgUnSent)
                // Only the first 100 callback sets progress to 100 and sends the message; a
                // repeated 100 still removes the item and calls uploadImg.
                if (msgInfoBean.element.progress.value != 100) {
                    LogUtils.logd(
                        "文件上传进度 progress=${progress}  path=${path}"
                    )
                    msgInfoBean.element.progress.value=progress
                    msgInfoBean.element.msgInfoBean?.msgInfoExtraBean?.url = path
                    // Sends the message with the uploaded url. The value passed to the callback
                    // goes to replaceMsgUid together with the state and its MsgInfoBean.
                    model.praticeSendMsg(msgInfoBean.element) {
                        model.replaceMsgUid(
                            msgInfoBean.element,
                            msgInfoBean.element.msgInfoBean!!,
                            it
                        )
                    }

                    // Only a compressed file is deleted; otherwise the file stays in place.
                    if (upProgressSent.element.isCompress) {
                        upProgressSent.element.file?.delete()
                    }
                }
            }

            else -> {
                // Progress only moves forward. With a stored value of 40, a callback of 30 is
                // ignored and 55 is stored.
                if (msgInfoBean.element.progress.value.toIntOrZero() < progress) {
                    msgInfoBean.element.progress.value=progress
                }
            }
        }
    }
}

/*
 * Turns each picked image Uri into an image message. It copies the image to cache, compresses it
 * with Luban, reads its size, then builds the message and adds it to the chat list. All items,
 * each paired with its send description, then go to uploadImg. The added list tracks the items, so
 * a failure partway marks the ones already listed as failed.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.graphics.BitmapFactory
import android.net.Uri
import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.brivonia.wzhxl.module_chat.util.buildMsgInfo
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.toastException
import top.zibin.luban.Luban

internal suspend fun PraticeChatModel.uploadImgs(uris: List<Uri>, model: PraticeChatModel) {
    val added = mutableListOf<UploadMsgState>()
    try {
        val list = uris.map {
            val img = model.copyUriToCache(BaseApplication.instance, it)
            val msgSentTypeBean = MsgSentTypeBean()
            msgSentTypeBean.sentType = "3"
            msgSentTypeBean.url = img?.absolutePath
            val item = UploadMsgState()
            // A uri that could not be copied still becomes a listed message, with status "2" and
            // no file, and is not dropped.
            if (null != img) {
                val compressedFiles = Luban.with(BaseApplication.instance).load(img).ignoreBy(100)
                    .get()
                if (!compressedFiles.isNullOrEmpty()) {
                    // If compression returns nothing, the file and size stay unset but the status
                    // is still "0".
                    msgSentTypeBean.file = compressedFiles.last()
                    msgSentTypeBean.isCompress = true
                    val op = BitmapFactory.Options()
                    // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight,
                    // without loading the bitmap.
                    op.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(msgSentTypeBean.file!!.absolutePath, op)
                    msgSentTypeBean.androidFilePath = msgSentTypeBean.file?.absolutePath

                    msgSentTypeBean.width = op.outWidth
                    msgSentTypeBean.height = op.outHeight
                }
                item.status.value = "0"
            } else {
                item.status.value = "2"
            }
            val msginfo = "图片".buildMsgInfo(
                model.orderBean,
                item = msgSentTypeBean
            )
            msginfo.msgClassify = "1"
            msginfo.msgType = "3"
            item.msgInfoBean = msginfo
            addMsgItem(item)
            added.add(item)
            item.to(msgSentTypeBean)
        }
        // Cleared before uploadImg, so an exception from the upload itself does not mark these
        // items failed here.
        added.clear()
        uploadImg(list.toMutableList())


    } catch (e: Exception) {
        // If one image fails, messages already added stay listed and are marked failed.
        added.forEach { it.status.value = "2" }
        e.toastException("处理图片出错")
    }
}

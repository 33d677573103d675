/*
 * Does the same as SentErrorMsgCallback: the item and the Ref-held message get status "1", and the
 * received string becomes msgUid; a null Ref throws.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.common.model.MsgInfoBean
import kotlin.jvm.internal.Ref

internal class SentErrorMsgRetryCallback(
    private val item: UploadMsgState,
    private val msginfo: Ref.ObjectRef<MsgInfoBean?>
) : (String) -> Unit {
    override fun invoke(it: String) {
        item.status.value = "1"
        msginfo.element!!.status = "1"
        msginfo.element!!.msgUid = it
    }
}

/*
 * Sets the item and the Ref-held message to status "1" and stores the received string as msgUid;
 * an empty Ref throws.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.common.model.MsgInfoBean
import kotlin.jvm.internal.Ref

internal class SentErrorMsgCallback(
    private val item: UploadMsgState,
    private val msginfo: Ref.ObjectRef<MsgInfoBean?>
) : (String) -> Unit {
    override fun invoke(it: String) {
        item.status.value = "1"
        msginfo.element!!.status = "1"
        msginfo.element!!.msgUid = it
    }
}

/*
 * Passes the received string to model.replaceMsgUid with the Ref-held upload state and its
 * message; both must be non-null.
 */
package com.brivonia.wzhxl.ui.practice.chat

import kotlin.jvm.internal.Ref

internal class SentTextCallback(
    private val model: PraticeChatModel,
    private val msg: Ref.ObjectRef<UploadMsgState?>
) : (String) -> Unit {
    override fun invoke(it: String) {
        model.replaceMsgUid(msg.element!!, msg.element!!.msgInfoBean!!, it)
    }
}

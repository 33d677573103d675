package com.brivonia.wzhxl.module_chat.chat.talk

import kotlin.jvm.internal.Ref

private class WorkStateFallbackAction(private val activity: TChatActivity,
                                      private val stringUid: Ref.ObjectRef<String>): (Any?) -> Unit {
    override fun invoke(any: Any?) {
        activity.setScrollPosition(0)
        // The uid is read when invoked, so changes made to the ref before then are seen.
        activity.updateMsgReceipt(stringUid.element)
    }
}

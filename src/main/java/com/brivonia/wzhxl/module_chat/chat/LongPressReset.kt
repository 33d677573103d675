/*
 * Clears the long-press flag on the referenced message and redraws its row with payload 1. If the
 * flag is already false, nothing is redrawn.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.MsgInfoBean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class LongPressReset(
    private val item: Ref.ObjectRef<MsgInfoBean>,
    private val adapter: AdapterChat,
    private val realPosition: Ref.IntRef
) : Function0<Unit> {
    override fun invoke() {
        if (item.element.isLongPress) {
            item.element.isLongPress = false
            adapter.notifyItemChanged(realPosition.element, 1)
        }
    }
}

/*
 * Sets the ChatFunBean's liveType from the message in itemRef, then passes the bean to
 * handleChatFunAt. itemRef must hold a MsgInfoBean or the cast throws. The value comes from
 * passing "mediaType equals video" through toStr and toIntOrZero, and a null extra bean counts as
 * not video.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toStr
import kotlin.jvm.internal.Ref

class LiveTypeUpdateAction(
    private val chatFunRef: Ref.ObjectRef<ChatFunBean>,
    private val itemRef: Ref.ObjectRef<Any?>,
    private val activity: BaseChatActivity
) : Function0<Unit> {
    override fun invoke() {
        val target = chatFunRef.element
        val extra = (itemRef.element as MsgInfoBean).msgInfoExtraBean
        target.liveType = toIntOrZero((extra?.mediaType == "video").toStr())
        BaseChatActivity.handleChatFunAt(activity,  chatFunRef.element)
    }
}

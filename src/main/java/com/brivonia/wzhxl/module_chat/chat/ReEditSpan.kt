/*
 * A clickable span that puts a recalled message's text back into the chat input. The content is
 * converted to emoji spans by FaceManager and inserted at the cursor, then the input is focused
 * and the keyboard opened.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brivonia.wzhxl.module_chat.emoji.FaceManager
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.toIntOrZero
import kotlin.jvm.internal.Ref

class ReEditSpan(
    private val color: Int?,
    private val item: Ref.ObjectRef<MsgInfoBean>,
    private val activity: BaseChatActivity
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val faceSpan = FaceManager.handlerEmojiText(item.element.content)
        // A null selectionStart becomes 0 through toIntOrZero, so the text is inserted at the
        // start.
        activity.binding?.chatEdit?.editableText?.insert(
            activity.binding?.chatEdit?.selectionStart.toIntOrZero(),
            faceSpan
        )
        activity.focusInputAndSelectEnd()
        activity.openKeybord(activity.binding?.chatEdit)

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        color?.let {
            ds.color = it
        }
    }

}

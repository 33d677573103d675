/*
 * Extends an EditText so that emoji and @mentions act as whole units. Emoji text comes from
 * FaceManager, mention text is wrapped in a MentionSpan, and both are inserted at the cursor. A
 * delete key press removes a whole ImageSpan or MentionSpan before the cursor instead of one
 * character.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

import com.brivonia.wzhxl.module_chat.emoji.FaceManager
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.MentionSpan

class EmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    //删除光标前的表情
    fun deleteSpanBeforeCursor() {
        val start = selectionStart
        // At cursor 0 nothing lies before it, so nothing is deleted.
        if (start > 0) {
            val edit = text ?: return
            // Only the character just before the cursor is checked, and an ImageSpan wins over a
            // MentionSpan; the whole span range is removed, e.g. a 6-character span ending at
            // cursor 10 deletes 4 to 10.
            val spans = edit.getSpans(start - 1, start, ImageSpan::class.java)
            if (spans.isNotEmpty()) {
                val span = spans[0]
                edit.delete(edit.getSpanStart(span), edit.getSpanEnd(span))
            } else {
                val mentionSpans = edit.getSpans(start - 1, start, MentionSpan::class.java)
                if (mentionSpans.isNullOrEmpty()) {
                    edit.delete(start - 1, start)
                } else {
                    val mentionSpan = mentionSpans[0]
                    edit.delete(edit.getSpanStart(mentionSpan), edit.getSpanEnd(mentionSpan))
                }
            }
        }
    }

    /**
     * emoticonKey 表情对应的英文
     */
    fun insertMention(emojiKey: String) {
        // Removes the single character just before the cursor before the mention is inserted.
        editableText.delete(selectionStart - 1, selectionStart)

        val emojiText = "@${emojiKey} "
        val value = SpannableString(emojiText)
        val use = MentionSpan()
        // Exclusive-exclusive flags keep text typed at either edge outside the mention span.
        value.setSpan(use, 0, emojiText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editableText.insert(selectionStart.toIntOrZero(), value)
    }

    /**
     * emoticonKey 表情对应的英文
     */
    fun insertEmoji(emojiKey: String) {
        val emojiText = FaceManager.handlerEmojiText(emojiKey)
        editableText.insert(selectionStart.toIntOrZero(), emojiText)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteSpanBeforeCursor()
            // Returning true consumes the event, so the default one-character delete does not also
            // run.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}

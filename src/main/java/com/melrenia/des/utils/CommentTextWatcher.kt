/*
 * Watches the comment input. When a text limit is set, it shows a length/limit counter, with the
 * length in red when over the limit. It shows the over-limit tip once per crossing, using the
 * counter's selected state as a flag. The post button's selected state tracks whether the text is
 * empty.
 */
package com.melrenia.des.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.evnevel.kcr.baselibs.databinding.DialogCommentBinding
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.widget.dialog.ToastDialog
import com.melrenia.des.widget.listeners.OnTextWatcher
import kotlin.jvm.internal.Ref

/**
 * 评论文本输入监听逻辑
 */
class CommentTextWatcher(
    private val jsCallCommentBean: JsCallCommentBean?,
    private val commentBinding: Ref.ObjectRef<DialogCommentBinding>
) : OnTextWatcher() {

    override fun afterTextChanged(s: String) {
        val length = s?.length.toIntOrZero()
        if (jsCallCommentBean?.textCount.toIntOrZero() > 0) {
            val bean = jsCallCommentBean
            val content = SpannableStringBuilder()
            // With a limit of 100 and 105 characters, the counter reads 105/100 and only 105 is
            // red, because the span covers just the appended number.
            if (length > bean?.textCount.toIntOrZero()) {
                val colorSpan = ForegroundColorSpan(Color.RED)
                val start = content.length; content.append("$length")
                content.setSpan(colorSpan, start, content.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                content.append("$length")
            }
            content.append("/${bean?.textCount}")
            val string = SpannedString(content)
            val over = length > jsCallCommentBean?.textCount.toIntOrZero()
            if (!jsCallCommentBean?.textCountOverTip.isNullOrEmpty()) {
                if (over) {
                    // The selected flag stops the tip from repeating on every keystroke while over
                    // the limit. Falling back to or under the limit clears the flag, so the next
                    // crossing shows the tip again.
                    if (!commentBinding.element.tvCommentNumb.isSelected.toBooleanNonNull()) {
                        ToastDialog.show(jsCallCommentBean?.textCountOverTip)
                        commentBinding.element.tvCommentNumb.isSelected = over
                    }
                } else if (commentBinding.element.tvCommentNumb.isSelected.toBooleanNonNull()) {
                    commentBinding.element.tvCommentNumb.isSelected = over
                }
            }
            commentBinding.element.tvCommentNumb.text = string
        }
        // Runs whether or not a limit is set, and selected here means the input is empty.
        commentBinding.element.tvCommentPost.isSelected = s.isNullOrEmpty()
    }
}

/*
 * Parses a JSON callback into a call bean, then parses its params string into a params bean, and
 * copies the comment count onto the video item and into the displayed comment-count state.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.toFormotShowOne
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException

internal class CommentResultHandler(
    private val item: VideoDetailBean,
    private val commentNum: MutableState<String>
) : (String, Int) -> Boolean {
    override fun invoke(json: String, code: Int): Boolean {
        try {
            val jsCallBean = fromJson(json, JsCallBean::class.java)
            val params = jsCallBean?.params?.let {
                fromJson(it, JsCallParamsBean::class.java)
            }
            // If the bean, its params or num is missing, null is passed to toIntOrZero here.
            item?.commentNum = params?.num.toIntOrZero()
            commentNum.value = item.commentNum.toIntOrZero().toFormotShowOne()
        } catch (e: Exception) {
            toastException(e, "弹框出错")
        }
        return false
    }
}

/*
 * Handles the data returned by the bottom pop-up and updates the comment count. The string is
 * parsed into a JsCallBean, its params string is parsed again into a JsCallParamsBean, num becomes
 * the item's comment count, and the row is refreshed.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException

/**
 * 底部弹框回调，更新评论数
 */
class ShowBottomPopCallback(
    private val item: VideoDetailBean?,
    private val activity: VideoPlayVActivity,
    private val position: Int
) :
    (String, Int) -> Boolean {
    /**
     * The code argument is not read, and every path returns false.
     */
    override fun invoke(data: String, code: Int): Boolean {
        try {
            val jsCallBean = fromJson(data, JsCallBean::class.java)
            val params = jsCallBean?.params
            val callParam =
                if (params != null) fromJson(
                    params,
                    JsCallParamsBean::class.java
                ) else null
            val num = callParam?.num.toIntOrZero()
            item?.commentNum = num
            activity.adapterPlay.notifyItemChanged(position, 9)
        } catch (e: Exception) {
            e.toastException("弹框出错")
        }
        return false
    }
}

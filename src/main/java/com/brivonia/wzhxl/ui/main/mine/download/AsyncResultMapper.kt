/*
 * Copies code and message from the parsed pair into a BaseResult typed for LibaryBookListBean,
 * ignoring the pair's first element.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import com.brivonia.wzhxl.model.LibaryBookListBean
import com.melrenia.des.base.BaseResult

object AsyncResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<LibaryBookListBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<LibaryBookListBean> {
        val baseResult = when (val result = BaseResult<LibaryBookListBean>()) {
            else -> {
                result
            }
        }
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Data carries over only when it already is a LibaryBookListBean; otherwise it keeps the
        // new result's default.
        if (it.second.data is LibaryBookListBean) {
            baseResult.data = it.second.data as LibaryBookListBean
        }
        return baseResult
    }
}

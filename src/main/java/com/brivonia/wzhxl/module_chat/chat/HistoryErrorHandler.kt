/*
 * Passes the parsed BaseResult of a getHistory response to PresenterUtils.errorHandle with the
 * presenter's current view, using default values for the other arguments and ignoring the raw
 * text.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

/**
 * getHistory：请求失败时交给 PresenterUtils 处理。
 */
internal class HistoryErrorHandler(
    private val presenter: WanPresenter<*>,
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, mvpView = presenter.mvpView)
    }
}

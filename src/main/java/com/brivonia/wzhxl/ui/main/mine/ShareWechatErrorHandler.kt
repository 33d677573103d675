/*
 * Takes the raw-json and parsed-result pair and passes only the parsed result to
 * PresenterUtils.errorHandle, together with the stored show-state, loading-only and toast flags
 * and the view; the raw json is not used.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * 对解析后的错误结果做统一 toast/状态处理
 */
class ShareWechatErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any?>>) -> Unit {
    override fun invoke(t: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(t.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}

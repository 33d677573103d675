/*
 * Processes the parsed scale-list pair by passing its BaseResult half to
 * PresenterUtils.errorHandle, along with this request's state, loading, toast flags and view. The
 * raw JSON half is not used.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * 对解析后的结果做错误处理
 */
class MainRespGetUserRecommendedScalesInlined2(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }
}

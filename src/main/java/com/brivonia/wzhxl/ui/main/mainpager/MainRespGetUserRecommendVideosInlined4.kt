/*
 * Passes a request Throwable to PresenterUtils.onError, together with the captured state and
 * loading flags, the view and the optional errorAction, all unchanged.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * 请求异常时交给PresenterUtils处理
 */
class MainRespGetUserRecommendVideosInlined4(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((Any?) -> Unit)?
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

/*
 * Sends a Throwable from the request to PresenterUtils.onError, together with the two loading
 * flags, the view and the optional errorAction given at construction.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 任务：网络请求出错。
 */
class ChangeNameOnError(val isShowState: Boolean,
                                val isOnlyLoading: Boolean,
                                val mvpView: UpdateView?,
                                val errorAction: Function1<BaseResult<*>, Unit>?) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

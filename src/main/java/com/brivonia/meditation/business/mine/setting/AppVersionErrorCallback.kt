/*
 * Adapts an upstream failure into the shared presenter error routine. It hands over the throwable,
 * both loading flags, the update view and the optional error action unchanged.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.PresenterUtils

/**
 * 在上游出错时触发错误回调
 */
class AppVersionErrorCallback(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

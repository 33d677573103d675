/*
 * Adapts a Throwable callback to PresenterUtils.onError. It passes along the two display flags,
 * the nullable view and the optional error action fixed at construction.
 */
package com.brivonia.wzhxl.ui.main.buy

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PresenterVideoPlayVCollectOnError(private val isShowState: Boolean,private val isOnlyLoading: Boolean,private val mvpView: UpdateView?,private val errorAction: Function1<BaseResult<*>, Unit>?) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) { PresenterUtils.onError(it,isShowState,isOnlyLoading,mvpView,errorAction) }
}

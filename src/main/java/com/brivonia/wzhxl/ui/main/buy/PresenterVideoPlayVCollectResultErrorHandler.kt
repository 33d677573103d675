/*
 * Passes only the BaseResult half of a parsed pair to PresenterUtils.errorHandle, along with the
 * flags and view given at construction. The string half is dropped.
 */
package com.brivonia.wzhxl.ui.main.buy

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PresenterVideoPlayVCollectResultErrorHandler(private val isShowState: Boolean,private val isOnlyLoading: Boolean,private val isToast:Boolean,private val mvpView: UpdateView?) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(it: Pair<String, BaseResult<Any>>) { PresenterUtils.errorHandle(it.second,isShowState,isOnlyLoading,isToast,mvpView) }
}

/*
 * Throwable callback that hands the error, loading flags, view and errorAction to
 * PresenterUtils.onError, so a preconfigured instance can serve as a (Throwable) -> Unit.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PlayRecordOnError(private val isShowState:Boolean,
                  private val isOnlyLoading:Boolean,
                  private val mvpView: UpdateView?,
                  private val errorAction:((BaseResult<*>) -> Unit)?):(Throwable)->Unit{
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1,isShowState,isOnlyLoading,mvpView,errorAction)
    }

}

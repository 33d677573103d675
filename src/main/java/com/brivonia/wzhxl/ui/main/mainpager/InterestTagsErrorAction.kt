/*
 * Error callback for the interest-tags request that hands the throwable to PresenterUtils.onError,
 * together with the stored loading flags, the view and the optional error action.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.brivonia.wzhxl.model.InteretTagidsBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class InterestTagsErrorAction(private val isShowState: Boolean,private val isOnlyLoading: Boolean,private val mvpView:UpdateView?,private val errorAction:((BaseResult<*>) -> Unit)?) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it,isShowState,isOnlyLoading,mvpView,errorAction)
    }
}

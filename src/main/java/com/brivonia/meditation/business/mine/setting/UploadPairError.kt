/*
 * Passes only the BaseResult half of a parsed pair to PresenterUtils.errorHandle and ignores the
 * string half. The flags and view set at construction decide how the error is shown.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class UploadPairError(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any?>>) -> Unit {
    override fun invoke(p1: Pair<String, BaseResult<Any?>>) {
        PresenterUtils.errorHandle(
            p1.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }
}

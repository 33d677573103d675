/*
 * Hands the result half of a string/result pair to PresenterUtils.errorHandle and ignores the
 * string.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PlayRecordErrorHandler (private val mvpView: UpdateView?) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(idResult: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            idResult.second,
            mvpView = mvpView ?: AppManager.topActivity()?.takeIf {
                !it.isFinishing && !it.isDestroyed
            } as? UpdateView
        )
    }
}

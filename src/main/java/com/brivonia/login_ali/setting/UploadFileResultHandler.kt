/*
 * An intermediate result callback. It ignores the raw string in the pair and passes the parsed
 * BaseResult to PresenterUtils.errorHandle, along with the state, loading and toast flags and the
 * view.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class UploadFileResultHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(data: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            data.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }

}

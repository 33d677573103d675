/*
 * Handles each BaseResult<String> from the request. Only code "1" counts as success and passes
 * data to action; every other code goes first to PresenterUtils.errorHandle and then to
 * errorAction.
 */
package com.brivonia.wzhxl.ui.account

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class SendLoginCodeOnNext(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((@ParameterName(name = "data") String?)->Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((@ParameterName(name = "callback") BaseResult<String>)->Unit)?
) : (@ParameterName(name = "callback") BaseResult<String>)->Unit {

    override fun invoke(callback: BaseResult<String>) {
        if ("1" == callback.code) {
            // Dismissing loading here happens only when isHasNet is false and at least one loading
            // flag is set.
            if (isHasNet.not()) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            // Data that is null or not a String reaches action as null, e.g. {code "1", data null}
            // calls action(null).
            if (callback.data is String){
                action?.invoke(callback.data as String)
            }else{
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(callback, isShowState, isOnlyLoading, isToast,mvpView)
            errorAction?.invoke(callback)
        }

    }
}

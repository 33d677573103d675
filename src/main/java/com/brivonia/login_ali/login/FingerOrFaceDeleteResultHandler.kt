/*
 * Treats code "1" as success and passes the data to action, as a String or as null if it is any
 * other type; every other code goes through PresenterUtils.errorHandle and then errorAction.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class FingerOrFaceDeleteResultHandler constructor(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> kotlin.Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> kotlin.Unit)?
) : (BaseResult<String>) -> kotlin.Unit {

    override fun invoke(result: BaseResult<String>) {
        if (result.code == "1") {
            // Loading is dismissed only when isHasNet is false and a loading flag is set; with
            // isHasNet true the indicator is not touched here.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            val data = result.data
            if (data is String) {
                action?.invoke(data)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                result,
                isShowState,
                isOnlyLoading,
                isToast,
                mvpView
            )
            errorAction?.invoke(result)
        }
    }
}

/*
 * Dispatches a mapped BaseResult<String>. Code "1" passes data to action, or passes null when data
 * is not a String. Any other code, null included, goes to PresenterUtils.errorHandle and then to
 * errorAction.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class SendAuthCodeResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        if (result.code == "1") {
            // On success, loading is dismissed only if isHasNet is false, a state or loading flag
            // is set and the view is non-null.
            if (isHasNet.not() && (isShowState || isOnlyLoading) && mvpView != null) {
                mvpView.dismissLoading()
            }
            if (result.data is String) {
                action?.invoke(result.data as String)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}

/*
 * Routes a typed user-sig response: code "1" delivers the payload to the optional action, and any
 * other code goes to PresenterUtils.errorHandle and then to the optional error callback.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveSigBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class GetTxUserSigSuccessHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((LiveSigBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<LiveSigBean>) -> Unit)?
) : Function1<BaseResult<LiveSigBean>, Unit> {
    override fun invoke(t: BaseResult<LiveSigBean>) {
        // Only the exact string "1" succeeds; a null code, for example from an empty parse, goes
        // to the error branch.
        if ("1" == t.code) {
            // Loading is hidden here only when isHasNet is false and a loading flag is set;
            // otherwise it is left as it is.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // A missing payload, for example when the parser kept raw JSON text or a list, reaches
            // action as null.
            if (t.data is LiveSigBean) {
                action?.invoke(t.data as LiveSigBean)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(t, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(t)
        }
    }
}

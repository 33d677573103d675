/*
 * Final consumer for the typed pre-auth result. Code "1" counts as success: it hides the loading
 * view only when isHasNet is false and a loading state was requested, then passes the bean or null
 * to the action. Any other code goes to the shared error handler and then to errorAction.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PreCodeBean
import com.melrenia.des.utils.PresenterUtils

internal class PreAuthInfoExecute7(private val isHasNet: Boolean,
                                   private val isShowState: Boolean,
                                   private val isOnlyLoading: Boolean,
                                   private val mvpView: UpdateView?,
                                   private val action: ((PreCodeBean?) -> Unit)?,
                                   private val isToast: Boolean,
                                   private val errorAction: ((BaseResult<PreCodeBean>)->Unit)?
) : Function1<BaseResult<PreCodeBean>, Unit> {

    override fun invoke(result: BaseResult<PreCodeBean>) {
        // A null code or any code other than the exact string "1" is handled as an error.
        if (result.code == "1") {
            //dismissLoading
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Missing or differently typed data reaches the action as null, so the cast is reached
            // only for a real PreCodeBean.
            if (result.data is PreCodeBean) {
                action?.invoke(result.data as PreCodeBean)
            } else {
                action?.invoke(null)
            }
        } else {
            // Shared error handling runs before the caller's errorAction, which then receives the
            // same result object.
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}

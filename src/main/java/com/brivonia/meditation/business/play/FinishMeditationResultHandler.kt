/*
 * Routes a finish-meditation result by code. Only "1" counts as success, and any other code,
 * including null, goes to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/** Handles the finish-meditation result: runs the action on code "1", otherwise the error handling. */
internal class FinishMeditationResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : Function1<BaseResult<String>, Unit> {

    override fun invoke(result: BaseResult<String>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and a loading state was shown.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            (result.data as? String)?.let { action?.invoke(it) } ?: run { action?.invoke(null) }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}

/*
 * Handles unbind responses in two stages. invoke sends the parsed intermediate result to
 * PresenterUtils.errorHandle together with the display flags. dispatch then routes the final
 * string result either to the success action or to error handling. The primary constructor leaves
 * isHasNet false and both callbacks null, so dispatch only has something to call when the
 * seven-argument form is used.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class UnbindWechatResultHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val isToast: Boolean,
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {

    private var isHasNet = false
    private var action: ((String?) -> Unit)? = null
    private var errorAction: ((BaseResult<String>) -> Unit)? = null

    /** The final success dispatcher's form, used through [dispatch]. */
    constructor(
        isHasNet: Boolean, isShowState: Boolean, isOnlyLoading: Boolean, mvpView: UpdateView?,
        action: ((String?) -> Unit)?, isToast: Boolean, errorAction: ((BaseResult<String>) -> Unit)?
    ) : this(isShowState, isOnlyLoading, isToast, mvpView) {
        this.isHasNet = isHasNet
        this.action = action
        this.errorAction = errorAction
    }

    override fun invoke(data: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
            data.second,
            isShowState,
            isOnlyLoading,
            isToast,
            mvpView
        )
    }

    fun dispatch(it: BaseResult<String>) {
        // Code "1" means success. Any other code, including null, goes first to errorHandle and
        // then to errorAction, in that order.
        if (it.code == "1") {
            // When isHasNet is set, loading is not dismissed here. For example, isHasNet false
            // with isShowState true dismisses loading before action runs.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            // When data is missing or is not a String, action receives null.
            if (it.data is String) action?.invoke(it.data as String) else action?.invoke(null)
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(it)
        }
    }
}

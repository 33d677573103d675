/*
 * An error callback whose behaviour depends on which constructor built it. The three-argument form
 * dismisses loading when either flag is set and then toasts the error. The primary form hands
 * everything to PresenterUtils.onError along with the optional errorAction.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.toastException

class UnbindWechatErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable?) -> Unit {

    /** Set by the subscribe-side constructor: dismiss loading under the flags and toast. */
    private var toastOnly = false

    /**
     * This constructor takes isOnlyLoading before isShowState, the reverse of the primary
     * constructor, and passes both on to the matching parameters.
     */
    constructor(isOnlyLoading: Boolean, isShowState: Boolean, mvpView: UpdateView?) :
            this(isShowState, isOnlyLoading, mvpView, null) {
        toastOnly = true
    }

    override fun invoke(data: Throwable?) {
        // Both branches expect a non-null throwable, because the !! throws when given null.
        if (toastOnly) {
            if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
            toastException(data!!, "网络请求出错")
            return
        }
        PresenterUtils.onError(data!!, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

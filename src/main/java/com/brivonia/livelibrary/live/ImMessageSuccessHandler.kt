/*
 * Routes a typed message result: code "1" is success and passes the bean, or null when data is not
 * a MsgInfoBean, to action; any other code goes to PresenterUtils.errorHandle, then to
 * errorAction.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class ImMessageSuccessHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((MsgInfoBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<MsgInfoBean>) -> Unit {
    override operator fun invoke(result: BaseResult<MsgInfoBean>) {
        // Exact string match: a numeric 1 in the body becomes "1" during parsing and passes, but
        // "01" or an unset code go to the error branch.
        if (result.code == "1") {
            // When isHasNet is true, this handler leaves the loading indicator showing on success.
            if (!isHasNet && (isShowState || isOnlyLoading) && mvpView != null) {
                mvpView.dismissLoading()
            }
            if (result.data is MsgInfoBean) {
                action?.invoke(result.data as MsgInfoBean)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}

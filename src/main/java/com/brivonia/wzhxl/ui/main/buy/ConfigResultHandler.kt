/*
 * Routes a config response by its code. For "1", it closes loading only when isHasNet is false, a
 * state or loading view was shown and a view exists, then hands the bean to action. Any other code
 * goes through the shared error handling first and then to errorAction with the untouched result.
 */
package com.brivonia.wzhxl.ui.main.buy

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.utils.PresenterUtils

class ConfigResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((ConfigBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<ConfigBean>) -> Unit)?
) : (BaseResult<ConfigBean>) -> Unit {

    override fun invoke(data: BaseResult<ConfigBean>) {
        if (data.code == "1") {
            if (!isHasNet && (isShowState || isOnlyLoading) && mvpView != null) {
                mvpView.dismissLoading()
            }

            val res = data.data
            // A missing payload, or one of another type, still calls action, with null, so success
            // callers must accept null.
            if (res is ConfigBean) {
                action?.invoke(res)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(data, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(data)
        }
    }
}

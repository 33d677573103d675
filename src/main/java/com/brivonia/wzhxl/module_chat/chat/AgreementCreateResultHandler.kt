/*
 * Handles a typed AgreetBean result. Code "1" means success and passes the bean to the optional
 * action, or null when the data is not an AgreetBean. Any other code goes to
 * PresenterUtils.errorHandle first and then to the optional error callback.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.utils.PresenterUtils

class AgreementCreateResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((AgreetBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<AgreetBean>) -> Unit)?
) : (BaseResult<AgreetBean>) -> Unit {
    override fun invoke(result: BaseResult<AgreetBean>) {
        if (result.code == "1") {
            // On success, loading is dismissed here only when isHasNet is false; with isHasNet
            // true, this handler leaves the loading view alone.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            val data = result.data
            if (data is AgreetBean) {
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

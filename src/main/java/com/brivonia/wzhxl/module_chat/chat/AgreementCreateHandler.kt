/*
 * Routes a finished agreement-creation result either to the success action or to shared error
 * handling, depending on its code.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

internal class AgreementCreateHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((AgreetBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<AgreetBean?>) -> Unit)?
) : (BaseResult<AgreetBean?>) -> Unit {
    override fun invoke(it: BaseResult<AgreetBean?>) {
        // Only the code "1" counts as success; any other code, including null, takes the error
        // branch.
        if (it.code == "1") {
            // Loading is dismissed here only when isHasNet is false and either a state view or
            // loading alone was requested.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            // A missing payload, or one that is not an AgreetBean, still reaches action, but as
            // null.
            val data: Any? = it.data
            if (data is AgreetBean) {
                action?.invoke(data)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                it,
                isShowState,
                isOnlyLoading,
                isToast,
                mvpView
            )
            // errorAction runs after PresenterUtils.errorHandle, and only when it is non-null.
            errorAction?.invoke(it)
        }
    }
}

/*
 * Handles a string result. Code "1" means success and passes the string to action. Any other code
 * goes to PresenterUtils.errorHandle and then to errorAction with the whole result. On success,
 * loading is dismissed here only if isHasNet is false and either loading flag is set.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PostQuestionHandleString(private val isHasNet: Boolean, private val isShowState: Boolean,
                                       private val isOnlyLoading: Boolean,
                                       private val mvpView: UpdateView?,
                                       private val action: ((String?) -> Unit)?, private val isToast: Boolean,
                                       private val errorAction: ((Any?) -> Unit)?) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        if (result.code == "1") {
            if (!isHasNet) {
                if (isShowState||isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            val data = result.data
            // A null or non-String payload still invokes action, with null.
            if (data is String) {
                action?.invoke(data)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}

/*
 * Success step for a string-typed result. Code "1" counts as success and its data goes to action.
 * Any other code goes first to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class SendRegCodeExecute7(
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
            // Loading is dismissed here only when isHasNet is false and a loading or state view
            // was requested. With isHasNet set, this branch leaves it showing.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Null data, or data that is not a String, reaches action as null.
            if(result.data is String){
                action?.invoke(result.data as String)
            }else{
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}

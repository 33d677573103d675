/*
 * Consumes a mapped BaseResult<String>. On code "1" it closes the loading indicator only when
 * isHasNet is false and a loading flag is set, then passes the data to the optional success
 * action. Any other code goes to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class EmailSendCodeCallback(
        val isHasNet: Boolean,
        val isShowState: Boolean,
        val isOnlyLoading: Boolean,
        val mvpView: UpdateView?,
        val action: ((String?) -> Unit)?,
        val isToast: Boolean,
        val errorAction: ((Any?) -> Any)?
    ) : (BaseResult<String>) -> Unit {
        override fun invoke(it: BaseResult<String>) {
            // Only the string "1" counts as success here, so a code such as "1016" takes the error
            // path.
            if (it.code=="1") {
                if (!isHasNet) {
                    if ((isShowState || isOnlyLoading)) {
                        mvpView?.dismissLoading()
                    }
                }
                if(it.data is String?){
                    action?.invoke(it.data as String?)
                }else{
                    action?.invoke( null)
                }
            } else {
                PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
                // errorAction runs after errorHandle and receives the whole result object.
                errorAction?.invoke(it)
            }
        }
    }

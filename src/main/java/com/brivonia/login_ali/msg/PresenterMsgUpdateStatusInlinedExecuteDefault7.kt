/*
 * Handles a finished BaseResult<String> with the same logic as
 * PresenterMsgUpdateAll2ReadInlinedExecuteDefault7: code "1" means success and passes the string
 * data, or null when data is not a String, to action; any other code runs
 * PresenterUtils.errorHandle and then errorAction with the same result.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 消息更新状态
 */
class PresenterMsgUpdateStatusInlinedExecuteDefault7(private val isHasNet: Boolean,
                                                     private val isShowState: Boolean,
                                                     private val isOnlyLoading: Boolean,
                                                     private val mvpView: UpdateView?,
                                                     private val action: Function1<String?, Unit>?,
                                                     private val isToast: Boolean,
                                                     private val errorAction: Function1<BaseResult<String>, Unit>?
) : Function1<BaseResult<String>, Unit> {

    override operator fun invoke(result: BaseResult<String>) {
        PresenterUtils.apply {
            if (result.code == "1") {
                // Loading is dismissed only when isHasNet is false and isShowState or
                // isOnlyLoading is true; with isHasNet true this method never dismisses it.
                if (!isHasNet && (isShowState || isOnlyLoading)) {
                    mvpView?.dismissLoading()
                }
                val data = result.data
                if (data is String) {
                    action?.invoke(data)
                } else {
                    action?.invoke(null)
                }
            } else {//失败
                // errorHandle runs before errorAction, so the shared handling happens first.
                errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
                errorAction?.invoke(result)
            }
        }

    }

}

/*
 * Handles a finished BaseResult<String>: a code of "1" counts as success and hands the string
 * data, or null when data is not a String, to action; any other code goes to
 * PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 消息全部已读
 */
class PresenterMsgUpdateAll2ReadInlinedExecuteDefault7(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: Function1<String?, Unit>?,
    private val isToast: Boolean,
    private val errorAction: Function1<BaseResult<String>, Unit>?
) : Function1<BaseResult<String>, Unit> {

    override operator fun invoke(result: BaseResult<String>) {
        PresenterUtils.apply {
            // Any code other than "1", for example "0", takes the failure branch.
            if (result.code == "1") {
                // Loading is dismissed here only when isHasNet is false and one of the state flags
                // is set; with isHasNet true this method never dismisses it.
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
                errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
                errorAction?.invoke(result)
            }
        }

    }

}

/*
 * Final success step for the delete-word call. A code of "1" counts as success; any other code
 * goes to PresenterUtils.errorHandle first and then to the optional errorAction.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class DeleteWordOnResult(private val isHasNet:Boolean,private val isShowState:Boolean, private val isOnlyLoading:Boolean, private val mvpView:UpdateView?,
                                  private val action: ((onlyOneResult:String?)->Unit)?,
                                  private val isToast:Boolean,
                                  private val errorAction: ((isRealData: Any?) -> Unit)?
):Function1<BaseResult<String>, Unit>{
    override fun invoke(p1: BaseResult<String>) {
        //code为1表示请求成功
        if (p1.code == "1") {
            // The loading view is closed here only when isHasNet is false and a loading display
            // was requested. With isHasNet true, this branch leaves it open.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            // The callback gets data only when it is a String. Otherwise, for example when data
            // was never set, it gets null.
            if (p1.data is String) action?.invoke(p1.data as String) else action?.invoke(null)
        } else {
            PresenterUtils.errorHandle(p1, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(p1)
        }
    }
}

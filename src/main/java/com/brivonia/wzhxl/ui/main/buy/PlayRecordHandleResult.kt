/*
 * Routes a typed BaseResult by its code. "1" is treated as success and hands the String data to
 * action; every other code is passed to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PlayRecordHandleResult(private val isHasNet:Boolean,
                       private val isShowState:Boolean,
                       private val isOnlyLoading:Boolean,
                       private val mvpView: UpdateView?,
                       private val action: ((String?) -> Unit)?,
                       private val isToast:Boolean,
                       private val errorAction:((BaseResult<String>) -> Unit)?) : (BaseResult<String>) -> Unit {
    override fun invoke(p1: BaseResult<String>) {
        when(p1.code){
            "1"->{
                // Loading is only dismissed on success when isHasNet is false, and only if a
                // loading flag was set.
                if (!isHasNet) {
                    if (isShowState||isOnlyLoading) mvpView?.dismissLoading()
                }
                // When data is absent or not a String, action is still invoked, with null; data
                // "x" gives action("x").
                if (p1.data is String){
                    action?.invoke(p1.data as String)
                }else action?.invoke(null)
            }
            else->{
                PresenterUtils.errorHandle(p1,isShowState,isOnlyLoading,isToast,mvpView)
                errorAction?.invoke(p1)
            }
        }
    }
}

/*
 * Routes a mapped BaseResult by its code. The code "1" hands the data to the optional success
 * action, and any other code goes to PresenterUtils.errorHandle and then to the optional error
 * action.
 */
package com.brivonia.wzhxl.ui.main.buy

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PresenterVideoPlayVCollectResultHandler(private val isHasNet:Boolean,private val isShowState: Boolean,private val isOnlyLoading: Boolean,private val mvpView: UpdateView?,private val action: Function1<String?, Unit>?,private val isToast:Boolean,private val errorAction: Function1<BaseResult<String>, Unit>?) : Function1<BaseResult<String>, Unit> {
    override fun invoke(it: BaseResult<String>) {
        if(it.code=="1"){
            // Loading is dismissed here only when isHasNet is false and a display flag is set.
            // Data that is not a String reaches the action as null.
            if((!isHasNet)&&(isShowState||isOnlyLoading))mvpView?.dismissLoading()
            if (it.data is String)action?.invoke((it.data as String)) else action?.invoke(null)
        }else{
            PresenterUtils.errorHandle(it,isShowState,isOnlyLoading,isToast,mvpView)
            errorAction?.invoke(it)
        }
    }
}

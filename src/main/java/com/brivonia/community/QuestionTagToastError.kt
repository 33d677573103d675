/*
 * On a request failure, dismisses loading only when isOnlyLoading is set, then shows the exception
 * as a toast with a fixed message.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.utils.toastException

internal class QuestionTagToastError(private val isOnlyLoading:Boolean,private val mvpView: UpdateView?):Function1<Throwable,Unit>{
    override fun invoke(it: Throwable) {
        if (isOnlyLoading){
            mvpView?.dismissLoading()
        }
        toastException(it,"网络请求出错")
    }
}

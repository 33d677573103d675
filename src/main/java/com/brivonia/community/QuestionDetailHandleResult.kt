/*
 * Routes a question detail result by its code. A code of "1" hands the data to the success
 * callback. Any other code goes to PresenterUtils.errorHandle and then to the optional error
 * callback.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class QuestionDetailHandleResult(private val isHasNet:Boolean,
                                      private val isShowState:Boolean,
                                      private val isOnlyLoading:Boolean,
                                      private val mvpView: UpdateView?,
                                      private val action:((QuestionDetailBean?)->Unit)?,
                                      private val isToast:Boolean,
                                      private val errorAction:((BaseResult<QuestionDetailBean>)->Unit)?
                                      ):Function1<BaseResult<QuestionDetailBean>,Unit>{
    override fun invoke(it: BaseResult<QuestionDetailBean>) {
        if (it.code == "1") {
            // Loading is dismissed here only when isHasNet is false and a loading state was shown;
            // when isHasNet is true, this branch leaves the indicator as it is.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            val listDa = it.data
            if (listDa is QuestionDetailBean) {
                val questionDetailBean = listDa
                action?.invoke(questionDetailBean)

            } else {
                // Data that is null or is not a QuestionDetailBean reaches the callback as null,
                // so the callback must accept null.
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(it)
        }
    }
}

/*
 * Routes a question tag list result by its code. A code of "1" hands the list to the success
 * callback. Any other code goes to PresenterUtils.errorHandle and then to the optional error
 * callback.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class QuestionTagHandleResult(private val isHasNet:Boolean,
                                      private val isShowState:Boolean,
                                      private val isOnlyLoading:Boolean,
                                      private val mvpView: UpdateView?,
                                      private val action:((List<QuestionTagBeanItem>?)->Unit)?,
                                      private val isToast:Boolean,
                                      private val errorAction:((BaseResult<List<QuestionTagBeanItem>>)->Unit)?
                                      ):Function1<BaseResult<List<QuestionTagBeanItem>>,Unit>{
    override fun invoke(it: BaseResult<List<QuestionTagBeanItem>>) {
        if (it.code == "1") {
            // Loading is dismissed here only when isHasNet is false and a loading state was shown.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            val listDa = it.data
            if (listDa is MutableList<*>) {
                // The cast does not check element types, so the list is passed on as it stands.
                val questionTagBeanItem = listDa as MutableList<QuestionTagBeanItem>
                action?.invoke(questionTagBeanItem)

            } else {
                // Data that is null or is not a MutableList reaches the callback as null.
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(it)
        }
    }
}

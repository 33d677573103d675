/*
 * Forwards a thrown error to PresenterUtils.onError with the view flags, the view and errorAction;
 * its body matches PostQuestionOnError13.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class PostQuestionOnError4(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val errorAction: ((Any?) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

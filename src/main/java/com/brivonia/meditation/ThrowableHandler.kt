/*
 * Forwards an error with the display flags and optional errorAction to PresenterUtils.onError. The
 * throwable must be non-null, since it is unwrapped with !!.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class ThrowableHandler(private val isShowState: Boolean,
                       private val isOnlyLoading: Boolean,
                       private val mvpView: UpdateView?,private val errorAction: ((BaseResult<*>) -> Unit)?): Function1<Throwable?,Unit>{
    override fun invoke(it: Throwable?) {
        PresenterUtils.onError(
            it!!,
            isShowState, isOnlyLoading, mvpView, errorAction
        )
    }

}

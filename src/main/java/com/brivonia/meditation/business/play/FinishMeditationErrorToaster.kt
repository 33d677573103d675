package com.brivonia.meditation.business.play

import com.melrenia.des.utils.toastException
import app.update.UpdateView

/** Dismisses loading and shows a toast for a failed finish-meditation request. */
internal class FinishMeditationErrorToaster(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        // Dismisses loading only under the same flags that showed it. The toast is shown
        // regardless.
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        toastException(e, "网络请求出错")
    }
}

package com.brivonia.meditation.business.play

import com.melrenia.des.utils.toastException
import app.update.UpdateView

/** Dismisses loading and shows a toast for a failed finish-period request. */
internal class FinishPeriodErrorToaster(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        // Mirrors the flags under which loading was shown. The toast is always shown.
        if (isOnlyLoading || isShowState) mvpView?.dismissLoading()
        toastException(e, "网络请求出错")
    }
}

/*
 * Reports a failed request's BaseResult through PresenterUtils.errorHandle, using the given
 * UpdateView or, when that is null, the top activity if it is alive and implements UpdateView;
 * otherwise it passes null.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class DownloadVideoErrorHandler(
    private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        var vdata = mvpView
        if (null == vdata) {
            val top = AppManager.topActivity()
            if (top != null && !top.isFinishing && !top.isDestroyed && top is UpdateView) {
                vdata = top
            }
        }
        PresenterUtils.errorHandle(
            pair.second,
            mvpView = vdata
        )
    }
}

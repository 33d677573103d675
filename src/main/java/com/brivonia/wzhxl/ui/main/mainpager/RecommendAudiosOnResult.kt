/*
 * Handles a mapped recommendation result. A code of "1" counts as success and sends the bean to
 * action. Any other code goes first to PresenterUtils.errorHandle and then to errorAction with the
 * whole result.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.brivonia.wzhxl.model.BookRecomBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class RecommendAudiosOnResult(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((BookRecomBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : (BaseResult<BookRecomBean>) -> Unit {
    override fun invoke(it: BaseResult<BookRecomBean>) {
        if (it.code == "1") {
            // The loading view is dismissed here only when isHasNet is false; when isHasNet is
            // true, this step leaves it as it is.
            if (!isHasNet) {
                if ((isShowState || isOnlyLoading)) {
                    mvpView?.dismissLoading()
                }
            }
            // Data that is not a BookRecomBean, for example an ArrayList or a raw string, reaches
            // action as null.
            if (it.data is BookRecomBean) {
                action?.invoke(it.data as BookRecomBean)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(it)
        }
    }
}

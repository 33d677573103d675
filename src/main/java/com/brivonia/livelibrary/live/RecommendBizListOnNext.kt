/*
 * Handles a LiveRecommendBean list result. A code of "1" counts as success, and the list goes to
 * the optional action. Any other code is sent to PresenterUtils.errorHandle and then to the
 * optional error callback, in that order.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.model.LiveRecommendBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class RecommendBizListOnNext(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((List<LiveRecommendBean>?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<List<LiveRecommendBean>>) -> Unit)?
) : (BaseResult<List<LiveRecommendBean>>) -> Unit {
    override fun invoke(it: BaseResult<List<LiveRecommendBean>>) {
        if (it.code == "1") {
            // The dialog is closed here only when isHasNet is false and a loading flag is set.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()//取消弹出框
            }
            // A list built by the parser passes this check. Raw text or absent data reaches the
            // action as null.
            if (it.data is MutableList<*>) {
                action?.invoke(it.data as MutableList<LiveRecommendBean>)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(it)
        }
    }
}

/*
 * Routes a typed scale-item result by its code: "1" takes the success path and hands the data to
 * the optional action, while any other code goes to PresenterUtils.errorHandle and then to the
 * optional error callback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HotTestItemBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class RecommendedScalesResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((List<HotTestItemBean>?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<List<HotTestItemBean>>) -> Unit)?
) : Function1<BaseResult<List<HotTestItemBean>>, Unit> {
    override fun invoke(result: BaseResult<List<HotTestItemBean>>) {
        when (result.code) {
            "1" -> {
                // Hides loading only when isHasNet is false and a loading flag is set.
                if (!isHasNet && (isShowState || isOnlyLoading)) {
                    mvpView?.dismissLoading()
                }
                if (result.data is MutableList<*>) {
                    action?.invoke(result.data as MutableList<HotTestItemBean>)
                } else {
                    // Success without list data still calls the action, with null.
                    action?.invoke(null)
                }
            }

            else -> {
                PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
                errorAction?.invoke(result)
            }
        }
    }
}

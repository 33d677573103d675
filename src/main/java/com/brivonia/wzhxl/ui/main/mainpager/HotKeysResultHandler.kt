/*
 * Acts on a typed hot-key result: code "1" is the success path and delivers the list to the
 * action, while any other code, null included, goes to PresenterUtils.errorHandle and then to the
 * optional error callback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.HotKeyBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class HotKeysResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((List<HotKeyBean>?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<List<HotKeyBean>>) -> Unit)?
) : Function1<BaseResult<List<HotKeyBean>>, Unit> {
    override fun invoke(result: BaseResult<List<HotKeyBean>>) {
        when (result.code) {
            "1" -> {
                // Loading is hidden here only when isHasNet is false and it was shown under the
                // same flags HotKeysLoadingStart checks.
                if (!isHasNet && (isShowState || isOnlyLoading)) {
                    mvpView?.dismissLoading()
                }
                if (result.data is MutableList<*>) {
                    action?.invoke(result.data as MutableList<HotKeyBean>)
                } else {
                    // Data that is not a list reaches the action as null.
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

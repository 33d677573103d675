/*
 * Dispatches a typed article result. Only the code "1" counts as success, and any other code goes
 * to shared error handling and then to the optional error callback. On success, the loader is
 * dismissed only when hasNet is false and a state flag is set.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ArtcleBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

private class ArticlesResultHandle(
    private val hasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((MutableList<ArtcleBean>?) -> Unit)?,
    private val isToast: Boolean,
    private val onError: ((BaseResult<List<ArtcleBean>>) -> Unit)?
) : (BaseResult<List<ArtcleBean>>) -> Unit {

    override fun invoke(result: BaseResult<List<ArtcleBean>>) {
        if (result.code == "1") {
            if (!hasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }

            // Null data, or data that fails the MutableList check, reaches the action as null
            // rather than as an empty list.
            if (result.data is MutableList<*>) {
                action?.invoke(result.data as MutableList<ArtcleBean>)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            onError?.invoke(result)
        }
    }
}

/*
 * Dispatches a BaseResult by its code. Code "1" is success: unless silent, it dismisses the
 * loading view on load-more or refresh, then calls onSuccess with the data when that is a String,
 * or with null otherwise. Any other code goes to PresenterUtils.errorHandle and then to onFailure.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import o4.LoadingView

// 支持 onSuccess(String?) 和扩展回调的通用 ResultConsumer
class ResultCallbackConsumer<T>(
    private val isSilent: Boolean,
    private val isLoadMore: Boolean,
    private val isRefresh: Boolean,
    private val loadingView: LoadingView?,
    private val onSuccess: ((data: String?) -> Unit)?,
    private val isShowError: Boolean,
    private val onFailure: ((error: BaseResult<T>?) -> Unit)?
) : Consumer<BaseResult<T>> {
    fun handleResult(result: BaseResult<T>) {
        if (result.code == "1") {
            if (!isSilent) {
                // When isSilent is true, or neither paging flag is set, the loading view is left
                // as it is on success.
                if ((isLoadMore || isRefresh) && loadingView != null) {
                    loadingView.dismissLoading()
                }
            }
            if (result.data is String) {
                onSuccess?.invoke(result.data as String)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isLoadMore, isRefresh, isShowError, loadingView)
            onFailure?.invoke(result)
        }
    }

    override fun accept(result: BaseResult<T>) {
        handleResult(result)
    }
}

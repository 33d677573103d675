/*
 * Splits results on code "1". Success may dismiss loading and passes String data, or null, to
 * onSuccess. Failure passes the flags and loading view to PresenterUtils.errorHandle, then gives
 * the whole result to onFailure.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import o4.LoadingView

// 通用的成功/失败处理 Consumer
class ResultConsumer<T>(
    private val isSilent: Boolean,
    private val isLoadMore: Boolean,
    private val isRefresh: Boolean,
    private val loadingView: LoadingView?,
    private val onSuccess: ((data: String?) -> Unit)?,
    private val isShowError: Boolean,
    private val onFailure: ((error: BaseResult<T>?) -> Unit)?
) : Consumer<BaseResult<T>> {
    fun handleResult(result: BaseResult<T>) {
        // Only the exact string "1" succeeds, so a code such as "01" takes the failure path.
        if (result.code == "1") {
            if (!isSilent) {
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

/*
 * Consumes a hot-key result. Code "1" counts as success: it may close the loading view and passes
 * the list on. Any other code goes to the shared error routine first and then to the failure
 * callback.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HotKeyBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import o4.a_2

class HotKeyListCallback<T>(
    private val refresh: Boolean,
    private val loadMore: Boolean,
    private val showLoading: Boolean,
    private val loadingView: a_2?,
    private val onSuccess: ((List<HotKeyBean>?) -> Unit)?,
    private val showError: Boolean,
    private val onFailure: ((BaseResult<List<HotKeyBean>>) -> Unit)?
) : Consumer<BaseResult<List<HotKeyBean>>> {
    override fun accept(it: BaseResult<List<HotKeyBean>>) {
        if (it.code == "1") {
            // Loading is closed only outside refresh. With refresh false and loadMore true it is
            // dismissed, while refresh true skips the dismiss whatever the other flags are.
            if (!refresh && (loadMore || showLoading)) {
                loadingView?.dismissLoading()
            }
            if (it.data is MutableList<*>) {
                @Suppress("UNCHECKED_CAST")
                onSuccess?.invoke(it.data as MutableList<HotKeyBean>)
            } else {
                // Missing or non-list data still counts as success, so onSuccess gets null and
                // must handle it.
                onSuccess?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(it, loadMore, showLoading, showError, loadingView)
            onFailure?.invoke(it)
        }
    }
}

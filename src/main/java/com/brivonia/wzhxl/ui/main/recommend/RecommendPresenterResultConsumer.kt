/*
 * Builds the final result consumer: code "1" means success, and any other code goes to
 * PresenterUtils.errorHandle and then to the optional onError.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import mvp.LoadingView

private fun <T : Any> RecommendPresenterResultConsumer(
    silent: Boolean,
    showToast: Boolean,
    showDialog: Boolean,
    view: LoadingView?,
    onSuccess: ((String?) -> Unit)?,
    finishView: Boolean,
    onError: ((BaseResult<T>) -> Unit)?,
): Consumer<BaseResult<T>> {
    return Consumer {
        if (it.code == "1") {
            // The loading indicator is dismissed only when the request is not silent and shows
            // toast or dialog feedback.
            if (!silent && (showToast || showDialog)) {
                view?.dismissLoading()
            }
            // Data that is not a String, such as a bean, reaches onSuccess as null.
            if (it.data is String) {
                onSuccess?.invoke(it.data as String)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                it,
                showToast,
                showDialog,
                finishView,
                view
            )
            onError?.invoke(it)
        }
    }
}

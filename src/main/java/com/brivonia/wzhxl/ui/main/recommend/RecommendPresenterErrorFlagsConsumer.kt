/*
 * Builds a consumer that passes a parsed pair's result to PresenterUtils.errorHandle with the
 * given toast, dialog and finish flags and the view, and ignores the pair's string.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.functions.Consumer
import mvp.LoadingView

private fun <T : Any> RecommendPresenterErrorFlagsConsumer(
    showToast: Boolean,
    showDialog: Boolean,
    finishView: Boolean,
    view: LoadingView?,
): Consumer<Pair<String, BaseResult<Any?>>> {
    return Consumer {
        PresenterUtils.errorHandle(it.second, showToast, showDialog, finishView, view)
    }
}

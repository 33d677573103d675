/*
 * Success-path consumer that splits a BaseResult on its code. "1" counts as success and calls
 * onSuccess, while any other code, including null, goes to PresenterUtils.errorHandle and then to
 * onFailure.
 */
package com.brivonia.wzhxl.ui.main.recommend

import callback.Callback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgUnReadBean
import com.melrenia.des.utils.PresenterUtils
import functions.Consumer
import mvp.LoadingView

class ResultConsumerWithCallbacks<T>(
    private val showLoading: Boolean,
    private val showToast: Boolean,
    private val showDialog: Boolean,
    private val view: LoadingView?,
    private val onSuccess: Callback?,
    private val finishOnError: Boolean,
    private val onFailure: Callback?
) : Consumer {
    override fun accept(t: Any?) {
        val res = t as BaseResult<T>
        if (res.code == "1") {
            // The loading view is dismissed here only when showLoading is false and a toast or
            // dialog was requested.
            if (!showLoading && (showToast || showDialog)) {
                view?.dismissLoading()
            }
            // onSuccess gets the data only when it is a MsgUnReadBean; any other data, or null, is
            // passed on as null.
            if (res.data is MsgUnReadBean) {
                onSuccess?.invoke(res.data as MsgUnReadBean)
            } else {
                onSuccess?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(res, showToast, showDialog, finishOnError, view)
            // onFailure receives the whole result, after errorHandle has already run.
            onFailure?.invoke(res)
        }
    }
}

/*
 * Adapts a success callback so that it receives the string data as it arrives.
 */
package com.brivonia.wzhxl.ui.main.recommend

private fun RecommendPresenterRefundLiveOrderDataCallback(onSuccess: (Any?) -> Unit): (String?) -> Unit =
    { data ->
        onSuccess.invoke(data)
    }

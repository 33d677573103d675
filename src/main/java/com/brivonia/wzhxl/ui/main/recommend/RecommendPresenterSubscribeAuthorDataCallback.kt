/*
 * Passes string data to the success callback when one is given.
 */
package com.brivonia.wzhxl.ui.main.recommend

private fun RecommendPresenterSubscribeAuthorDataCallback(onSuccess: ((Any?) -> Unit)?): (String?) -> Unit =
    { data ->
        onSuccess?.invoke(data)
    }

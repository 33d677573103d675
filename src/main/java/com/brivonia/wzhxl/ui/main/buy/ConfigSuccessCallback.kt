/*
 * Forwards a config bean unchanged to the wrapped success lambda.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.common.model.ConfigBean

internal class ConfigSuccessCallback(private val onSuccess: (ConfigBean) -> Unit) : (ConfigBean) -> Unit {

    override fun invoke(bean: ConfigBean) {
        onSuccess(bean)
    }
}

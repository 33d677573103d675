/*
 * Receives a ConfigBean and does nothing with it when invoked.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.common.model.ConfigBean

internal object ConfigCallback : (ConfigBean) -> Unit {
    override fun invoke(config: ConfigBean) {

    }
}

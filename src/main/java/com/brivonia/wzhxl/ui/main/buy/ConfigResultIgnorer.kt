/*
 * Discards a config response; invoking it has no effect.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConfigBean

object ConfigResultIgnorer : (BaseResult<ConfigBean>) -> Unit {

    override fun invoke(data: BaseResult<ConfigBean>) {
    }
}

/*
 * Does nothing with the BaseResult<String> it receives; the object is one shared instance.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult

internal object MigrateAccountEmpty : (@ParameterName(name = "it") BaseResult<String>) -> Unit {

    override fun invoke(it: BaseResult<String>) {
    }
}

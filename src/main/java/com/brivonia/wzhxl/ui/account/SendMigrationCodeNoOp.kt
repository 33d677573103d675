/*
 * Accepts a converted BaseResult<String> and does nothing with it.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult

internal object SendMigrationCodeNoOp : (BaseResult<String>) -> Unit {
    override fun invoke(p1: BaseResult<String>) {
        //ignore
    }
}

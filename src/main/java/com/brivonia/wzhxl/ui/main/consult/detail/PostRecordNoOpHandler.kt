/*
 * Result handler whose invoke ignores its argument and does nothing.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult

object PostRecordNoOpHandler : (BaseResult<String>) -> Unit {

    override fun invoke(result: BaseResult<String>) {}
}

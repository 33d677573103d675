/*
 * Result consumer that ignores its argument, usable wherever a (BaseResult<PeriodBean>) -> Unit is
 * required but no reaction is wanted.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodBean

object PeriodPlayUrlNoOp : (BaseResult<PeriodBean>) -> Unit {
    override fun invoke(result: BaseResult<PeriodBean>) {
    }
}

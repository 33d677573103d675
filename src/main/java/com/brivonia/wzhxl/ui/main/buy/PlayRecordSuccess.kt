/*
 * Success callback that ignores the result it receives.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult

object PlayRecordSuccess : Function1<BaseResult<String>, Unit> {
    override fun invoke(it: BaseResult<String>) {
    }
}

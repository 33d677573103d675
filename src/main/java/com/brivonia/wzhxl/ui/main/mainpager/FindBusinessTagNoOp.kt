/*
 * Result handler that ignores its argument, for callers that need a handler but no action.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ParentInteretingBean
import com.melrenia.des.base.BaseResult

object FindBusinessTagNoOp : (BaseResult<ParentInteretingBean>) -> Unit {
    override fun invoke(p1: BaseResult<ParentInteretingBean>) {}
}

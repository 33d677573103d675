/*
 * Typed-result consumer that ignores its input, for callers that need no success handling.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean

object AgreementCreateNoOp : (BaseResult<AgreetBean>) -> Unit {
    override fun invoke(it: BaseResult<AgreetBean>) {}
}

/*
 * Adapts a failed result into the agreement callback, ignoring the result and always passing null
 * to the callback.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean

class AgreementReadErrorAction constructor(
    private val onSuccess: (AgreetBean?) -> Unit,
) : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        onSuccess(null)
    }
}

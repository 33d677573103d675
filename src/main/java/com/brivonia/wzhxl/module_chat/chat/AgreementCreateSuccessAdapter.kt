/*
 * Result consumer that ignores the result it receives and calls the wrapped callback with null.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean

internal class AgreementCreateSuccessAdapter(
    private val onSuccess: (AgreetBean?) -> Unit
) : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        onSuccess.invoke(null)
    }
}

/*
 * Forwards an agreement bean, null included, unchanged to the wrapped callback as a function
 * object.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.AgreetBean

class AgreementReadSuccessAction constructor(
    private val onSuccess: (AgreetBean?) -> Unit
) : (AgreetBean?) -> Unit {
    override fun invoke(it: AgreetBean?) {
        onSuccess(it)
    }
}

package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.AgreetBean

internal class AgreementCreateBeanAdapter(
    private val onSuccess: (AgreetBean?) -> Unit
) : (AgreetBean?) -> Unit {
    /**
     * Forwards the bean unchanged to onSuccess, null included.
     */
    override fun invoke(it: AgreetBean?) {
        onSuccess.invoke(it)
    }
}

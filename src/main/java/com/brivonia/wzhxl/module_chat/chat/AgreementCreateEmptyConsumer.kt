/*
 * Discards an agreement-creation result without acting on it, serving as a no-op callback.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean

internal object AgreementCreateEmptyConsumer : (BaseResult<AgreetBean>) -> Unit {
    override fun invoke(it: BaseResult<AgreetBean>) {}
}

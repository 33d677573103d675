/*
 * Handler for agreement results that does nothing, for places where a callback is required but no
 * reaction is wanted.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean

object PresenterChatAgreementReadExecuteDefault8 : (BaseResult<AgreetBean>) -> Unit {
    override fun invoke(it: BaseResult<AgreetBean>) {

    }
}

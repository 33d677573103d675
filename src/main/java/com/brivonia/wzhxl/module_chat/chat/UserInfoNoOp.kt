/*
 * Result callback that takes a user-info BaseResult and does nothing with it.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean

internal object UserInfoNoOp : Function1<BaseResult<OrderInfoBean>, Unit> {
    override fun invoke(userInfoResult: BaseResult<OrderInfoBean>) {}
}

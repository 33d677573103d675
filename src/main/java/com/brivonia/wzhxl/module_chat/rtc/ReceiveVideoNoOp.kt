/*
 * Result callback that ignores its BaseResult<LiveConfigBean>, for use where a handler of this
 * type is needed but nothing should happen.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean

internal object ReceiveVideoNoOp : Function1<BaseResult<LiveConfigBean>, Unit> {

    override fun invoke(result: BaseResult<LiveConfigBean>) = Unit
}

/*
 * Accepts a message-info result and does nothing with it; it holds no state, so one shared object
 * serves every caller.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean

object ImMessageNoOpCallback : (BaseResult<MsgInfoBean>) -> Unit {
    override operator fun invoke(result: BaseResult<MsgInfoBean>) {
    }
}

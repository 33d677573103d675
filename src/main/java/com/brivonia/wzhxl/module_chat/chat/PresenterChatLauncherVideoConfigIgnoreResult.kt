/*
 * Supplies a no-op callback that takes a BaseResult<LiveConfigBean>; invoking it leaves the result
 * untouched.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean

object PresenterChatLauncherVideoConfigIgnoreResult : (BaseResult<LiveConfigBean>) -> Unit {
    override fun invoke(p1: BaseResult<LiveConfigBean>) {
    }
}

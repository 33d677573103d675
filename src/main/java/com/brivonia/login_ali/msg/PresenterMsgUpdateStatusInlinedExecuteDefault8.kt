/*
 * Ignores every BaseResult<String> it is given, so invoking it has no effect.
 */
package com.brivonia.login_ali.msg

import com.melrenia.des.base.BaseResult

/**
 * 消息更新状态
 */
object PresenterMsgUpdateStatusInlinedExecuteDefault8 : Function1<BaseResult<String>, Unit> {
    override operator fun invoke(result: BaseResult<String>) {
    }

}

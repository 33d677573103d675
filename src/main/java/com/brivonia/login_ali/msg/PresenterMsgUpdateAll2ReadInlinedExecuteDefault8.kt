/*
 * Ignores every BaseResult<String> it receives, so using it as a callback does nothing.
 */
package com.brivonia.login_ali.msg

import com.melrenia.des.base.BaseResult

/**
 * 消息全部已读
 */
object PresenterMsgUpdateAll2ReadInlinedExecuteDefault8 : Function1<BaseResult<String>, Unit> {
    override operator fun invoke(result: BaseResult<String>) {
    }

}

/*
 * A logout success handler that ignores the result it receives and does nothing.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

private object LogoutResultNoop : (BaseResult<Any>) -> Unit {
    override fun invoke(data: BaseResult<Any>) {
        //数据请求成功
    }
}

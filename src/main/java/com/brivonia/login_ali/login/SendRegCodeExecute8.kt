/*
 * No-op consumer: any string-typed result passed to it is ignored.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

object  SendRegCodeExecute8: Function1<BaseResult<String>, Unit> {
    override fun invoke(result: BaseResult<String>) {
    }
}

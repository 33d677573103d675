/*
 * Reports success with a null value and ignores the contents of the received result.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

internal class DeleteWordSuccessAdapter(private val onSuccess: (onlyOneResult:Any?)->Unit):Function1<BaseResult<*>,Unit> {
    override fun invoke(p1: BaseResult<*>) {
        onSuccess.invoke(null)
    }
}

/*
 * Callback that accepts a delete-word result and ignores it, for places where a handler must be
 * supplied.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult

internal object DeleteWordEmpty : Function1<BaseResult<String>,Unit> { override fun invoke(p1: BaseResult<String>) {
}}

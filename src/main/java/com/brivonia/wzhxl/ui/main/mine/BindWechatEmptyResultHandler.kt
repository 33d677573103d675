/*
 * A stateless singleton result callback whose invoke ignores its argument and has no side effects.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import kotlin.jvm.functions.Function1

/** 不做任何处理的 BaseResult 回调。 */
object BindWechatEmptyResultHandler : Function1<BaseResult<String>, Unit> {
    override fun invoke(p1: BaseResult<String>) {}
}

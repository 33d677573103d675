/*
 * A callback that accepts a string result and does nothing with it.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import kotlin.jvm.functions.Function1

object PostAnswerExecuteDefault17 : Function1<BaseResult<String>, Unit> {
	override fun invoke(result: BaseResult<String>) {
	}
}

/*
 * A callback that accepts an answer result and does nothing with it.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import kotlin.jvm.functions.Function1

object PostAnswerExecuteDefault8 : Function1<BaseResult<AnswerBean>, Unit> {
	override fun invoke(result: BaseResult<AnswerBean>) {
	}
}

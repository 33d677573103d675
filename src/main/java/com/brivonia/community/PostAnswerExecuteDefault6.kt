/*
 * Turns a parsed response pair into a BaseResult<AnswerBean> by copying its code and message. It
 * then reports the pair's string and the new result to actionString before returning that result.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import kotlin.jvm.functions.Function1

class PostAnswerExecuteDefault6(
	private val actionString: ((String, BaseResult<AnswerBean>) -> Unit)?,
) : Function1<Pair<String, BaseResult<Any>>, BaseResult<AnswerBean>> {

	override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<AnswerBean> {
		return BaseResult<AnswerBean>().apply {
			this.code = pair.second.code
			this.message = pair.second.message
			// Data of any other kind, such as a list or a raw string, is not copied, so data keeps
			// its default.
			if (pair.second.data is AnswerBean) {
				this.data = pair.second.data as AnswerBean
			}
			actionString?.invoke(pair.first, this)
		}
	}
}

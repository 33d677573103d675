/*
 * Narrows a parsed pair to a list-typed result, copying code and message; data is set only when it
 * is a list and is otherwise left at its default.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean

internal object HistoryResultMapper :
	(Pair<String, BaseResult<Any>>) -> BaseResult<MutableList<MsgInfoBean>> {
	override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<MutableList<MsgInfoBean>> {
		val temp = BaseResult<MutableList<MsgInfoBean>>()
		temp.code = it.second.code
		temp.message = it.second.message
		if (it.second.data is MutableList<*>) {
			temp.data = it.second.data as MutableList<MsgInfoBean>
		}
		return temp
	}
}

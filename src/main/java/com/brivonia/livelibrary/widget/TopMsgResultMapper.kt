/*
 * Narrows a parsed pair to a result holding one message; code and message are copied, and list or
 * text data leaves data unset.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean

internal object TopMsgResultMapper :
	(Pair<String, BaseResult<Any>>) -> BaseResult<MsgInfoBean?> {
	override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<MsgInfoBean?> {
		val temp = BaseResult<MsgInfoBean?>()
		temp.code = it.second.code
		temp.message = it.second.message
		if (it.second.data is MsgInfoBean) {
			temp.data = it.second.data as MsgInfoBean
		}
		return temp
	}
}

/*
 * Converts a parsed pair into a BaseResult<String?> by copying code and message, and keeps data
 * only when it is a String.
 */
package com.brivonia.login_ali.msg

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

class PresenterMsgDeleteInlinedDefault6(
	private val actionString: ResultCallback?
) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String?>> {
	override fun invoke(searchMsg: Pair<String, BaseResult<Any>>): BaseResult<String?> {
		val result = BaseResult<String?>()
		result.code = searchMsg.second.code
		result.message = searchMsg.second.message
		val shtml = searchMsg.second.data
		// Example: a list or MsgBean in data fails this check, so result.data stays unset while
		// code and message are still copied.
		if (shtml is String) {
			result.data = shtml
		}
		// The callback gets the paired string and the new result before the result is returned.
		this.actionString?.invoke(searchMsg.first, result)
		return result
	}
}

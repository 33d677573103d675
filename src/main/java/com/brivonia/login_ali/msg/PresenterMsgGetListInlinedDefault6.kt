/*
 * Narrows a parsed pair to a BaseResult<MsgBean> by copying code and message, and keeps data only
 * when it is a single MsgBean.
 */
package com.brivonia.login_ali.msg

import callback.ResultCallback
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgBean

class PresenterMsgGetListInlinedDefault6(
	private val actionString: ResultCallback?
) : Function1<Pair<String, BaseResult<out Any?>>, BaseResult<out MsgBean>> {
	override fun invoke(searchMsg: Pair<String, BaseResult<out Any?>>): BaseResult<out MsgBean> {
		val result = BaseResult<MsgBean>()
		result.code = searchMsg.second.code
		result.message = searchMsg.second.message
		val shtml = searchMsg.second.data
		// Example: an ArrayList produced for an array body fails this check, so result.data stays
		// unset even though the list was parsed.
		if (shtml is MsgBean) {
			result.data = shtml
		}
		// The callback sees the paired string and the narrowed result before the result is
		// returned.
		this.actionString?.invoke(searchMsg.first, result)
		return result
	}
}

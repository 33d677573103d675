/*
 * Forwards a parsed top message to the optional callback, doing nothing when the result has no
 * data or no callback was given.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean

internal class TopMsgSuccessCallback(
	private val callbacks: ((MsgInfoBean?) -> Unit)?
) : (BaseResult<MsgInfoBean?>) -> Unit {
	override fun invoke(result: BaseResult<MsgInfoBean?>) {
		if (result.data != null)
			callbacks?.invoke(result.data)
	}
}

/*
 * On code "1" it calls onSuccess with the string and a null answer result. Any other code,
 * including a null result, is sent to presenter.dispatchResult.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

internal class PostAnswerNullDataCallback(
	private val onSuccess: (String?, BaseResult<AnswerBean>?) -> Unit,
	private val presenter: QuestPresenter,
) : (String?, BaseResult<String>?) -> Unit {

	override fun invoke(s: String?, result: BaseResult<String>?) {
		if (result?.code == "1") {
			onSuccess.invoke(s, null)
		} else {
			presenter.dispatchResult(result)
		}
	}
}

/*
 * Handles the result of posting an answer. On code "1" it passes the result to onSuccess and then
 * finishes task "6" through the provider. Any other code goes to presenter.dispatchResult.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.PostTagBean

internal class PostAnswerSuccessCallback(
	private val draftTagBean: PostTagBean?,
	private val onSuccess: (String?, BaseResult<AnswerBean>?) -> Unit,
	private val presenter: QuestPresenter,
) : (String?, BaseResult<AnswerBean>?) -> Unit {

	override fun invoke(s: String?, result: BaseResult<AnswerBean>?) {
		// This runs before the code check, so a failed result or one without data sets answerId to
		// null.
		draftTagBean?.answerId = result?.data?.id
		if (result?.code == "1") {
			onSuccess.invoke(s, result)
			ARouterUtil.getWzhProvider()?.finishTask("6")
		} else {
			presenter.dispatchResult(result)
		}
	}
}

/*
 * On code "1", drops the string payload and calls onSuccess with the label and null, then
 * finishTask("6") on the provider if present. Anything else goes to presenter.dispatchResult.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil

internal class PostQuestionSuccessEmpty(private val onSuccess: (String, BaseResult<QuestionBean>?) -> Unit, private val presenter: QuestPresenter)  : (String, BaseResult<String>?) -> Unit {
    override fun invoke(p1: String, result: BaseResult<String>?) {
        if (result?.code == "1") {
            onSuccess(p1, null)
            ARouterUtil.getWzhProvider()?.finishTask("6")
        } else {
            presenter.dispatchResult(result)
        }
    }
}

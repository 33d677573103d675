/*
 * On code "1", passes the label and result to onSuccess, then calls finishTask("6") on the
 * provider if one is present. Any other code, or a null result, goes to presenter.dispatchResult.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil

internal class PostQuestionSuccessDetail(private val onSuccess: (String, BaseResult<QuestionBean>?) -> Unit, private val presenter: QuestPresenter) : (String, BaseResult<QuestionBean>?) -> Unit {
    override fun invoke(p1: String, result: BaseResult<QuestionBean>?) {
        if (result?.code == "1") {
            onSuccess(p1, result)
            ARouterUtil.getWzhProvider()?.finishTask("6")
        } else {
            presenter.dispatchResult(result)
        }
    }
}

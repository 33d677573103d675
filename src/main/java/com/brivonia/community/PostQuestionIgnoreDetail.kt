/*
 * Discards any question result; invoking it has no effect.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

object PostQuestionIgnoreDetail : (BaseResult<QuestionBean>) -> Unit {
    override fun invoke(result: BaseResult<QuestionBean>) {
        //ignore
    }
}

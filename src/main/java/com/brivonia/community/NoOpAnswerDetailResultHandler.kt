/*
 * Accepts an answer-detail result and discards it without any side effect.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

internal object NoOpAnswerDetailResultHandler : (BaseResult<AnswerBean>) -> Unit {

    override fun invoke(result: BaseResult<AnswerBean>) {
    }
}

/*
 * Supplies a shared callback that takes a question detail result and does nothing with it.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

internal object QuestionDetailEmptyResult:Function1<BaseResult<QuestionDetailBean>,Unit>{
    override fun invoke(result: BaseResult<QuestionDetailBean>) {
    }
}

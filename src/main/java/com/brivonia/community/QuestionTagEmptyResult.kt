/*
 * Supplies a shared callback that takes a question tag list result and does nothing with it.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

internal object QuestionTagEmptyResult:Function1<BaseResult<List<QuestionTagBeanItem>>,Unit>{
    override fun invoke(result: BaseResult<List<QuestionTagBeanItem>>) {
    }
}

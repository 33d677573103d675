/*
 * Narrows a parsed BaseResult<Any> to BaseResult<BookRecomBean> by copying code and message. It
 * then passes the pair's body string and the new result to actionString, if one is set.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.BookRecomBean
import com.melrenia.des.base.BaseResult

internal class RecommendAudiosMapResult(
    private val actionString: ((String, BaseResult<BookRecomBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<BookRecomBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<BookRecomBean> {
        val result: BaseResult<BookRecomBean> = BaseResult()
        result.apply {
            this.code = it.second.code
            this.message = it.second.message
            // When data is not a BookRecomBean, such as a list or a raw string, the new result
            // keeps BaseResult's default data.
            if (it.second.data is BookRecomBean) {
                this.data = it.second.data as BookRecomBean
            }
        }
        actionString?.invoke(it.first, result)
        return result
    }

}

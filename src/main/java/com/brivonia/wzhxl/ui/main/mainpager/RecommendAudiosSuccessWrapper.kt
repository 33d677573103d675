/*
 * Adapts a success callback to accept any BaseResult. It ignores the result's contents and always
 * calls onSuccess with null.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.BookRecomBean
import com.melrenia.des.base.BaseResult

internal class RecommendAudiosSuccessWrapper(
    private val onSuccess: (BookRecomBean?) -> Unit
) : (BaseResult<*>) -> Unit {
    override fun invoke(result: BaseResult<*>) {
        onSuccess.invoke(null)
    }
}

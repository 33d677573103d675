/*
 * Callback over a BaseResult of BookRecomBean whose body does nothing with the result it receives.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.BookRecomBean
import com.melrenia.des.base.BaseResult

internal object RecommendAudiosEmptyAction : (BaseResult<BookRecomBean>) -> Unit {
    override fun invoke(result: BaseResult<BookRecomBean>) {

    }
}

/*
 * Singleton article-result handler that accepts a result and does nothing. It fills slots where a
 * callback is required.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ArtcleBean
import com.melrenia.des.base.BaseResult

private object ArticlesNoopResult : (BaseResult<List<ArtcleBean>>) -> Unit {

    override fun invoke(result: BaseResult<List<ArtcleBean>>) = Unit
}

/*
 * Ignores whatever result arrives and calls the success callback with null, which signals that
 * there is no article list.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ArtcleBean
import com.melrenia.des.base.BaseResult

private class ArticlesEmptySuccess(
    private val onSuccess: (MutableList<ArtcleBean>?) -> Unit
) : (BaseResult<*>) -> Unit {

    override fun invoke(result: BaseResult<*>) {
        onSuccess(null)
    }
}

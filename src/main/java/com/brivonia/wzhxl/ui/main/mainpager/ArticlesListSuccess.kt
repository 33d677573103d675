/*
 * Forwards a received article list unchanged to the wrapped success callback, which also accepts
 * null.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ArtcleBean

private class ArticlesListSuccess(
    private val onSuccess: (MutableList<ArtcleBean>?) -> Unit
) : (MutableList<ArtcleBean>) -> Unit {

    override fun invoke(list: MutableList<ArtcleBean>) {
        onSuccess(list)
    }
}

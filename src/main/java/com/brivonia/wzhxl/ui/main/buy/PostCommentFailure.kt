/*
 * Reports false to the optional onSuccess callback first, then passes the failed result to the
 * presenter's handleResult.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult

class PostCommentFailure(
    private val onSuccess: ((Boolean) -> Unit)?,
    private val presenter: PresenterVideoPlayV
) :
    Function1<BaseResult<*>, Unit> {
    override fun invoke(it: BaseResult<*>) {
        onSuccess?.invoke(false)
        presenter.handleResult(it)
    }
}

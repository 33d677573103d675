/*
 * A null upload result reports false and shows an error toast if the view is a
 * VideoPlayActivityView. Any other string becomes the comment's listPic before the presenter posts
 * the comment.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.common.model.PostCommentBean

class UploadPicResult(
    private val onSuccess: ((Boolean) -> Unit)?,
    private val presenter: PresenterVideoPlayV,
    private val postCommentBean: PostCommentBean?
) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        if (it == null) {
            onSuccess?.invoke(false)
            (presenter.mvpView as? VideoPlayActivityView)?.toast("提交图片出错,请稍候重试")
        } else {
            postCommentBean?.listPic = it
            presenter.postComment(postCommentBean, onSuccess)
        }
    }
}

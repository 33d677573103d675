/*
 * Posts a comment from the comment pop-up for this video item. The comment gets business type 17
 * and the item's id, a loading state is shown, and the presenter uploads it to the path held in
 * jsCallCommentBean.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.toBooleanNonNull
import kotlin.jvm.internal.Ref

/**
 * 评论弹框回调，发表评论
 */
class ShowPopCommentCallback(
    private val item: VideoDetailBean?,
    private val activity: VideoPlayVActivity,
    private val jsCallCommentBean: Ref.ObjectRef<JsCallCommentBean>
) : (PostCommentBean) -> Unit {
    override fun invoke(comment: PostCommentBean) {
        // Only comments whose action flag reads as true are posted. Any other comment is dropped
        // without notice.
        if (comment.action.toBooleanNonNull()) {
            comment.businessType = 17
            comment.businessId = item?.id
            activity.showLoading("")
            (activity.mPresenter as PresenterVideoPlayV)
                .upLoad(comment, jsCallCommentBean.element.path) {
                    activity.dismissLoading()
                    if (it) {
                        activity.postComment?.pop?.dismissAllowingStateLoss()
                    }
                }
        }
    }
}

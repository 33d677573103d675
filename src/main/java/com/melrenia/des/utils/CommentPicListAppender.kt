/*
 * Adds newly picked pictures to the comment picture list and shows the list and its divider. It
 * keeps the trailing add tile only while the picture limit from jsCallCommentBean has not been
 * reached.
 */
package com.melrenia.des.utils

import com.evnevel.kcr.baselibs.databinding.DialogCommentBinding
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.PicBean
import kotlin.jvm.internal.Ref

/**
 * 评论上传图片列表添加事件内部逻辑
 */
internal class CommentPicListAppender(
    private val commentBinding: Ref.ObjectRef<DialogCommentBinding>,
    private val picAdapter: Ref.ObjectRef<BaseAdapter>,
    private val addPicBean: Ref.ObjectRef<PicBean>,
    private val jsCallCommentBean: JsCallCommentBean?
) : (MutableList<PicBean>) -> Unit {

    override fun invoke(pathList: MutableList<PicBean>) {
        commentBinding.element.vRvLine.viewVisible()
        commentBinding.element.rvCommentPic.viewVisible()
        // Counts only real pictures by leaving out the add tile. For example, with a limit of 9, 6
        // pictures and 3 new ones reach 9, so the last element is removed.
        val size = picAdapter.element.data.run { if (contains(addPicBean.element)) size - 1 else size }
        if (size + pathList.size == jsCallCommentBean?.pictureCount.toIntOrZero()) {
            picAdapter.element.remove(picAdapter.element.data.size - 1)
        } else if (!picAdapter.element.data.contains(addPicBean.element)) {
            picAdapter.element.addData(addPicBean.element)
        }
        // Inserting at index 0 keeps the add tile, when present, at the end, which is the position
        // the limit branch removes.
        picAdapter.element.addData(0, pathList)
    }
}

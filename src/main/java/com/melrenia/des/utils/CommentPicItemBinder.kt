/*
 * Binds one comment-picture cell. It wraps the given item view in its view binding and tints the
 * add tile's background by night mode. It then switches the cell between the add placeholder and a
 * loaded picture with its upload-progress label.
 */
package com.melrenia.des.utils

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevel.kcr.baselibs.databinding.ItemCommentPicBinding
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.PicBean
import com.evnevel.kcr.baselibs.R

/**
 * 预览图片 adapter convert 事件回调处理内部逻辑
 */
internal class CommentPicItemBinder(
    private val jsCallCommentBean: JsCallCommentBean?
) : (BaseViewHolder, PicBean, View) -> Unit {

    override fun invoke(helper: BaseViewHolder, item: PicBean, binding: View) {
        val bean = jsCallCommentBean
        ItemCommentPicBinding.bind(binding).run {
            // Registers img_pic_true as a child click, so the adapter's child-click listener
            // receives taps on it. Add items hide this view.
            helper.addOnClickListener(R.id.img_pic_true)
            if (bean?.isNight.toBooleanNonNull()) {
                this.imgPicAdd.toSolidColor(colorRes(binding, R.color.night_bg_323232))
            } else this.imgPicAdd.toSolidColor(colorRes(binding, R.color.color_F9F9F9))
            // An add item hides the picture, the img_pic_true view and the progress text.
            if (item.isAdd) {
                this.imgPicTrue.viewGone()
                this.tvPicPro.viewGone()
                this.imgPic.viewGone()
            } else {
                this.imgPic.viewVisible()
                // A local uri takes priority over the remote url, and either one loads with a
                // corner radius of 4.
                if (item.uri != null) {
                    this.imgPic.loadWithRadiu(item.uri, 4)
                } else this.imgPic.loadWithRadiu(item.url, 4)
                this.imgPicTrue.viewVisible()
                this.tvPicPro.viewGone()
                this.tvPicPro.text = "${item.progress}\n上传进度"
            }
        }
    }
}

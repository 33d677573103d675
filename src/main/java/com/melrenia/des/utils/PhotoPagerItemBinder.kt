/*
 * Binds one photo page of a pager. It loads the entry at position i of thisApply into the photo
 * view with Glide, and tapping the photo calls onDismiss. A download label, shown only for entries
 * starting with "http", saves that image and reports the result through SaveResultCallback.
 */
package com.melrenia.des.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evnevel.kcr.baselibs.databinding.ItemPagerPhotoBinding
import com.melrenia.des.activity.BaseApplication
import com.evnevel.kcr.baselibs.R

/**
 * 处理 ViewPager Item View 绑定及事件内部逻辑
 */
internal class PhotoPagerItemBinder(
    private val thisApply: List<String>,
    private val onDismiss: () -> Unit,
    private val activity: FragmentActivity
) : (View, Int, PagerAdapter) -> Unit {

    override fun invoke(view: View, i: Int, adapter: PagerAdapter) {
        ItemPagerPhotoBinding.bind(view).run {
            val photoView = this.photoView
            this.downloadText.solidColor(colorRes(view.context, R.color.color_main), isStroke = true)
            this.downloadText.viewShow(thisApply[i].startsWith("http"))
            photoView.setOnViewTapListener { _, _, _ -> onDismiss() }
            this.downloadText.setOnClickListener { thisApply[i]?.saveImg(activity, SaveResultCallback) }
            // Glide gets the application context, so this load is not tied to the activity's
            // lifecycle.
            Glide.with(BaseApplication.getApplication()).load(thisApply[i]).apply(RequestOptions()).into(photoView)
        }
    }
}

/*
 * Binds one play-list row. The row view is wrapped in its generated binding, and the cover, title,
 * duration and play count are filled from a video bean. The row that is currently playing is
 * highlighted. thisApply is used only for its context, which sizes the cover's corner radius.
 */
package com.brivonia.wzhxl.ui.main.buy

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.databinding.ItemPlayListBinding
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

class PlayListItemBinder(private val thisApply: View) : (BaseViewHolder, VideoDetailBean, View) -> Unit{
    override fun invoke(holder: BaseViewHolder, bean: VideoDetailBean, view: View) {
        // A binding is created from the passed view on every call, so the view must come from the
        // item_play_list layout.
        val binding = ItemPlayListBinding.bind(view)
        binding.photo.loadWithRadiu(bean.coverPic, thisApply.context.dip(2))
        binding.videoTitle.text = bean.title.getEmpty()
        binding.videoTime.text = DateUtil.calculatTime(bean.duration.toLongOrZero())
        binding.videoNumber.text = StringUtil.getMillString(bean.playNum.toIntOrZero()) + "次播放"
        // A playing row gets a blue title and shows the state and animation views. Any other row
        // gets a white title and hides both views, so a recycled row does not keep an old
        // highlight.
        if (bean.isPlaying) {
            binding.videoTitle.setTextColor(Color.parseColor("#ff3385ff"))
            binding.videoTitle.viewVisible()
            binding.videoState.viewVisible()
            binding.videoAnimation.viewVisible()
        } else {
            binding.videoTitle.setTextColor(Color.WHITE)
            binding.videoAnimation.viewGone()
            binding.videoState.viewGone()
        }
    }

}

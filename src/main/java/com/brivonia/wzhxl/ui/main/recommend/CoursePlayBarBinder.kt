/*
 * Renders one page of a pager of course periods and wires its card and play button. The page takes
 * its period from the shared HomeConfigBean reference by pager position. A tap on the card goes to
 * AdapterRecommend.onPeriodClicked. The play button drives the VoiceManage singleton and logs
 * pause and play events through UpLogHelper. The icon's selected state is read from VoiceManage on
 * each bind, so every button tap ends by refreshing the pager adapter to rebind the pages.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.graphics.Color
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.databinding.ItemRecomCoursePlayBarBinding
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toLongOrZero
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

/**
 * Binds one course period of the recommend play bar and toggles its audio playback.
 */
class CoursePlayBarBinder(
    private val homeConfigBean: Ref.ObjectRef<HomeConfigBean>,
    private val recommend: AdapterRecommend,
    private val helper: BaseViewHolder
) :
    Function3<View, Int, PagerAdapter, Unit> {
    override fun invoke(viewIcon: View, postion: Int, adapter: PagerAdapter) {
        val binding = ItemRecomCoursePlayBarBinding.bind(viewIcon)
        // The period is held in a Ref so the click lambdas below capture the same element that
        // this bind resolved.
        val itemIcon = Ref.ObjectRef<PeriodBean>()
        itemIcon.element = homeConfigBean.element?.list?.get(postion) as PeriodBean
        viewIcon.solidColor(
            Color.parseColor("#F7F8FC"),
            viewIcon.context.dip(12)
        )
        // A tap anywhere on the card hands the period to the adapter, just as a non-inline period
        // does from the play button.
        viewIcon.setOnClickListener {
            recommend.onPeriodClicked(itemIcon.element)
        }
        itemIcon.element.let { it ->
            binding.tvCourseBarTitle.text = (it.title.getEmpty())
            binding.tvCourseBarName.text = "《${it.courseName.getEmpty()}》"
            binding.tvCourseTime.text =
                DateUtil.calculatTime(it.duration.toLongOrZero())
            binding.imgCourseBarOwner.loadCircle(it.courseListView)
        }
        //同歌曲，区分是否播放
        if (VoiceManage.currentBean()?.periodId == itemIcon.element.periodId)
            // Only the page whose period matches VoiceManage's current bean mirrors the real
            // playback state. Every other page shows the icon unselected.
            binding.imgCoursePlay.isSelected = VoiceManage.isPlaying()
        else
            binding.imgCoursePlay.isSelected = false
        binding.imgCoursePlay.setOnClickListener {
            val record = VoiceManage.currentBean()
            // The play-button tap branches on whether the tapped period is the one VoiceManage
            // currently holds.
            if (record?.periodId == itemIcon.element.periodId) {
                //同音频的播放暂停
                if (VoiceManage.isPlaying()) {
                    VoiceManage.pause()
                    //暂停播放
                    val ref = UpPropertyBean()

                    // The pause event carries the course and period ids of this page so it can be
                    // attributed.
                    ref.courseid = itemIcon.element.courseId
                    ref.periodid = itemIcon.element.periodId
                    UpLogHelper.logIndex(
                        "pageindex_find_course_pause",
                        "发现页_好课试听_点击暂停", ref
                    )
                } else {

                    VoiceManage.setPlaying(false)
                }
            } else {
                //不同音频，播放本条
                VoiceManage.pause()
                // VoiceManage is paused before this request is built, so switching away from
                // another period stops it even when this period is not played inline. The video
                // flag is set when mediaType is 6 or 1.
                val bean = JsCallPlayBean().apply {
                    courseType = itemIcon.element?.courseType
                    packageId = itemIcon.element?.packageId
                    courseId = itemIcon.element?.courseId
                    periodId = itemIcon.element.periodId
                    periodBean = itemIcon.element
                    status = 2
                    type = "2"
                    video = itemIcon.element.mediaType == 6 ||
                            itemIcon.element.mediaType == 1
                }
                // Only mediaType 2 is played in place, and only when the holder's context is a
                // WanActivity. Any other type goes to the adapter's period click instead.
                if (itemIcon.element.mediaType == 2) {
                    if (helper.itemView.context is WanActivity<*>) {
                        //播放
                        val ref = UpPropertyBean()

                        ref.courseid = itemIcon.element.courseId
                        ref.periodid = itemIcon.element.periodId
                        UpLogHelper.logIndex("pageindex_find_course_play", "发现页_好课试听_点击播放", ref)
                        VoiceManage.playPeriod(
                            helper.itemView.context as WanActivity<*>,
                            bean
                        )
                    }
                } else {
                    recommend.onPeriodClicked(itemIcon.element)
                }
            }
            // Rebinding all pages updates every play icon from the new VoiceManage state,
            // including the page that was playing before.
            adapter.notifyDataSetChanged()
        }

    }

}

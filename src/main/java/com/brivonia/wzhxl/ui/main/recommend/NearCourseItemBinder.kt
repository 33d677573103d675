/*
 * Binds one pager page for a recently studied course from the list entry at the page index. It
 * fills in the image, name, teacher, tag and a completion percentage, then gives the card, tag and
 * button rounded solid backgrounds. Tapping the card logs a study event and opens the course
 * detail link.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.graphics.Color
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import com.brivonia.wzhxl.databinding.ItemMainLearnNearSubBinding
import com.brivonia.wzhxl.model.RecordCourseBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.courseDetail
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getNameByBusinessType
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewVisible
import kotlin.math.roundToInt

internal class NearCourseItemBinder(
    private val list: List<RecordCourseBean>
) : (View, Int, PagerAdapter) -> Unit {
    override fun invoke(itemView: View, index: Int, adapter: PagerAdapter) {
        val itemBinding = ItemMainLearnNearSubBinding.bind(itemView)
        // An index outside the list throws, so the pager's page count has to match the list size.
        val recordCourse = list[index]
        itemBinding.tvLearnBtn.viewVisible()

        itemBinding.imgLearnPhoto.loadWithRadiu(recordCourse.shelfPicture, 10)
        itemBinding.tvLearnName.text = recordCourse.name.getEmpty()
        itemBinding.tvLearnGroup.text = recordCourse.courseTeacher.getEmpty()
        recordCourse.businessType.toIntOrZero()
            .getNameByBusinessType(recordCourse.courseType.toIntOrZero(), 1) { itemBinding.tvLearnTag.text = it }

        //设置完成率
        val requiredNum = recordCourse.requiredPeriodNum.toIntOrZero()
        // With no positive required count the label is cleared, which avoids dividing by zero.
        if (requiredNum > 0) {
            // For example, finishNum 3 of required 8 gives 0.375 * 100 = 37.5, which roundToInt
            // shows as 已学38%.
            val finishNum = (recordCourse.finishNum.toIntOrZero() / requiredNum.toFloat()) * 100
            itemBinding.tvLearnStudy.text = "已学${finishNum.roundToInt()}%"
        } else {
            itemBinding.tvLearnStudy.text = ""
        }
        itemBinding.conMainBusinessSub.toSolidColor(Color.WHITE, itemView.context.dip(16))
        itemBinding.tvLearnTag.toSolidColor(Color.parseColor("#FF734C"), itemView.context.dip(4))
        itemBinding.tvLearnBtn.toSolidColor(Color.parseColor("#1A7070FF"), 0, 0, true)
        itemBinding.conMainBusinessSub.setOnClickListener {
            UpLogHelper.logIndex("component_pcsc_to_study", "发现页_最近在学_继续学习", UpPropertyBean().apply {
                courseid = recordCourse.courseId
            })
            // The log above is sent on every tap, but navigation happens only when courseId is
            // non-null and courseDetail returns non-null.
            recordCourse.courseId?.courseDetail("component_pcsc_to_study")?.let {
                it.jumpUrlWeb(itemBinding.tvLearnTag.context)
            }
        }
    }
}

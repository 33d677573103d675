/*
 * Merges a fresh course detail with locally stored course data to build the period list offered
 * for download. It stores the detail, reads back the local copy by courseId and lets the presenter
 * filter which periods qualify. It then refreshes their title, type and last-play from the detail
 * and sorts them. Both halves of the pair are mutated in place, and the same pair is returned.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.ui.main.consult.detail.service.LocalCourseStore
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.sortPeriod
import kotlin.Pair

class PeriodMerger(
    private val courseId: String?,
    private val presenter: DownLoadPresenter
) : (Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>) -> Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>> {
    
    override fun invoke(pairDetail: Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>>): Pair<BaseResult<CourseDetailBean>, BaseResult<List<PeriodBean>>> {
        // 保存到本地
        LocalCourseStore.saveCourseDetail(pairDetail.first?.data)
        // Runs after the save above; a null result leaves localPeriods empty.
        val localCourseDetail = LocalCourseStore.findLocalCourseDetail(courseId)
        
        // 本地课程
        val localPeriods = ArrayList<PeriodBean>()
        localCourseDetail?.periods?.forEach {
            localPeriods.add(it)
        }
        
        // 需要下载好的课程
        val needDownLoadedPeriods = presenter.filterDownloadablePeriods(
            pairDetail.first.data,
            pairDetail.second.data,
            localPeriods
        )
        
        // 用详情中的课时更新类型、播放记录和标题
        pairDetail.first?.data?.periods?.forEach { periodBean ->
            val findPeriod = needDownLoadedPeriods.firstOrNull { it.periodId == periodBean.periodId }
            // Matching is by periodId and takes the first hit; filtered periods absent from the
            // detail keep their old type, last-play and title. For example, detail period 3 titled
            // "B" renames filtered period 3 to "B".
            findPeriod?.let {
                it.courseType = periodBean.courseType
                it.lastPlay = periodBean.lastPlay
                it.title = periodBean.title
            }
        }
        
        // 排序处理
        // The detail gets a fresh list rather than the sorted one itself.
        val sortedPeriods = sortPeriod(needDownLoadedPeriods)
        pairDetail.first?.data?.periods = ArrayList(sortedPeriods)
        
        // The server's original list is replaced, so from here both halves expose only the
        // filtered, sorted periods.
        pairDetail.second.data = sortedPeriods
        
        return pairDetail
    }
}

package com.brivonia.wzhxl.ui.main.consult.observation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityCourseObservationBinding
import com.brivonia.wzhxl.ui.main.consult.detail.service.ObserVoiceManage
import com.brivonia.wzhxl.widget.views.VideoPlayView
import com.melrenia.des.base.BaseViewPagerAdapter
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.toJson

/**
 * Observation course: one page per period of the chapter that holds the opened period (video
 * periods in FragmentCourseVideo, audio in FragmentCourseVoice, others in FragmentCourseText), under a
 * header that scrolls away with the page.
 */
@Route(path = "/main/ObservationCourseActivity")
class ObservationCourseActivity : WzhActivity<ObservationPresenter>(), ObservationContract {

    override fun getLayout(): Int = R.layout.activity_course_observation

    var binding: ActivityCourseObservationBinding? = null
        private set

    private val jsCallPlayBean: JsCallPlayBean? by lazy { intent.getParcelableExtra("key_obser_play") }

    /** The period to open, until its page has shown it once. */
    var currentPeriod: PeriodBean? = null

    /** Measured height of the course header. */
    var headerHeight = 0

    /** How far the header is moved up (zero or negative). */
    var translationRange = 0

    /** The page's last scroll offset, handed to a page that is shown again. */
    var lastDistanceY = 0

    private val playView: VideoPlayView by lazy { VideoPlayView(this) }

    fun getVideoPlayView(): VideoPlayView = playView

    /** The layout has its own title bar, as the course players' have. */
    override fun hasTitleBar() = false

    override fun initPresenter(): ObservationPresenter = ObservationPresenter(this)

    override fun bindView(view: View) {
        binding = ActivityCourseObservationBinding.bind(view)
    }

    override fun initViewAndData() {
        currentPeriod = jsCallPlayBean?.periodBean
        binding?.imgMsgBack?.setOnClickListener { finish() }
        binding?.conObserHeader?.post { headerHeight = binding?.conObserHeader?.measuredHeight ?: 0 }
        mPresenter.obserGetPeriodDetail(jsCallPlayBean) { obserCourse ->
            val periods = obserCourse.periodSiblingList.orEmpty()
            binding?.tvObserCourseTitle?.text = obserCourse.chapterInfo?.title
            binding?.tvObserCourseTeacherName?.text = ObserVoiceManage.courseDetail?.courseTeacher
            val fragments = periods.map { newPage(it) }
            binding?.viewpagerCourseOb?.adapter =
                BaseViewPagerAdapter(supportFragmentManager, fragments, periods.map { it.title.orEmpty() })
            binding?.viewpagerCourseOb?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    binding?.tvNavbarTitle?.text = periods[position].title
                }
            })
            val index = periods.indexOfFirst { it.periodId == jsCallPlayBean?.periodId }
            if (index >= 0) binding?.viewpagerCourseOb?.currentItem = index
            if (periods.isNotEmpty()) binding?.tvNavbarTitle?.text = periods[maxOf(index, 0)].title
        }
    }

    private fun newPage(period: PeriodBean): Fragment {
        val fragment = when (period.mediaType) {
            1, 6 -> FragmentCourseVideo()
            2 -> FragmentCourseVoice()
            else -> FragmentCourseText()
        }
        fragment.arguments = Bundle().apply {
            putString("msg", period.toJson())
            putParcelable("key_obser_config", jsCallPlayBean)
        }
        return fragment
    }

    /** Moves the header up with the page's scroll, no further than its own height. */
    fun onScrolled(dx: Int, dy: Int) {
        lastDistanceY = dy
        translationRange = -minOf(dy, headerHeight)
        binding?.conObserHeader?.translationY = translationRange.toFloat()
    }
}

/*
 * Shows two tabs in a ViewPager, each an H5Fragment loading a page under ApiH5.hostH5 that differs
 * only by its businessType, with a MagicIndicator title strip above it. bindView stores the view
 * binding that initListener and initViewAndData reach through null-safe calls. initViewAndData
 * fills tabs, and both the pager adapter and the navigator adapter read from that list.
 * ViewPagerHelper ties pager scrolling to the strip, which restyles the titles as they enter and
 * leave. Every touch on the activity is also passed to the H5Fragment of the visible page.
 */
package com.brivonia.wzhxl.ui.main.mine

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityStudyRecordBinding
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.adapter.HomePagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@Route(path = "/main/StudyRecordActivity")
class StudyRecordActivity : WzhActivity<StudyRecordPresenter>(), StudyRecordView {
    override fun getLayout(): Int = R.layout.activity_study_record

    /**
     * Set in bindView. Because it is nullable, every use goes through ?. and does nothing if
     * bindView has not run yet.
     */
    var binding: ActivityStudyRecordBinding? = null
        private set

    override fun initPresenter(): StudyRecordPresenter = StudyRecordPresenter(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityStudyRecordBinding.bind(view)
    }

    /**
     * Shared by the pager adapter, the navigator adapter and dispatchTouchEvent. Each of them
     * takes a tab's position to be its place in this list.
     */
    var tabs: MutableList<HomeTabBean> = mutableListOf()
        private set

    override fun hasTitleBar(): Boolean = false

    /**
     * Hands the event to the H5Fragment on the current page first, then runs the normal dispatch,
     * so the activity's own views still get every touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val position = binding?.viewpagerMsg?.currentItem.toIntOrZero()
        if (position >= 0) {
            val fragment = tabs[position].fragment
            if (fragment is H5Fragment) {
                fragment.dispatchTouch(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initListener() {
        super.initListener()
        binding?.imgMsgBack?.setOnClickListener { onLeftFinish() }
    }

    /**
     * The index stored on the bean is not the pager position. For example, the tab created with
     * index 2 is added first, so it sits at page 0.
     */
    private fun createTab(name: String, index: Int, url: String): HomeTabBean {
        val bean = HomeTabBean()
        bean.name = name
        bean.index = index
        // Each tab gets its own fragment instance, built from its url.
        bean.fragment = H5Fragment.newInstance(url, true, "", 7, 1)
        return bean
    }

    override fun initViewAndData() {
        // The order of these adds sets the page order: 课程 is page 0 and 冥想 is page 1.
        tabs.add(createTab("课程", 2, ApiH5.hostH5 + "#/studyRecord?businessType=1"))
        tabs.add(createTab("冥想", 1, ApiH5.hostH5 + "#/studyRecord?businessType=21"))

        val adapter = HomePagerAdapter(supportFragmentManager, tabs)
        binding?.viewpagerMsg?.adapter = adapter
        // With a limit equal to the tab count (2), neither page is destroyed when it leaves the
        // screen, so switching tabs does not reload the web page.
        binding?.viewpagerMsg?.offscreenPageLimit = tabs.size
        // When adjust mode is off, each title keeps its own width instead of splitting the strip's
        // width evenly.
        commonNavigator.setAdjustMode(false)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // The indicator is a 4dp line with 2dp rounded corners, raised 2dp.
                // MODE_WRAP_CONTENT makes its width follow the content bounds that each title
                // reports below.
                val lineHeight = context.dip(4f)
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = lineHeight.toFloat()
                indicator.setColors(context.colorRes(R.color.colorPrimary))
                indicator.roundRadius = context.dip(2f).toFloat()
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.yOffset = context.dip(2f).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                titleView.clipChildren = false
                // The view is inflated without a parent, and its layout params are supplied at
                // setContentView.
                val rootView = LayoutInflater.from(context).inflate(R.layout.viewgroup_study_recored, null)
                val title = rootView.findViewById<TextView>(R.id.tv_tab_title)!!
                title.text = tabs[index].name.getEmpty()
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                titleView.setContentView(rootView, layoutParams)
                // The bounds are the text's edges moved into the strip's coordinates by adding
                // titleView.left, then inset by 6dp on each side. For example, with titleView.left
                // 100, title.left 10, title.right 60 and 1dp = 1px, the indicator spans 116 to 154
                // instead of 110 to 160.
                titleView.setContentPositionDataProvider(object : CommonPagerTitleView.ContentPositionDataProvider {
                    override fun getContentRight(): Int {
                        return titleView.left + title.right - this@StudyRecordActivity.dip(6)
                    }

                    override fun getContentBottom(): Int {
                        return title.bottom
                    }

                    override fun getContentTop(): Int {
                        return title.top
                    }

                    override fun getContentLeft(): Int {
                        return titleView.left + title.left + this@StudyRecordActivity.dip(6)
                    }
                })
                // A tap scrolls the pager smoothly, and ViewPagerHelper then moves the indicator
                // to match.
                titleView.setOnClickListener {
                    binding?.viewpagerMsg?.setCurrentItem(index, true)
                }
                //style
                titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // The leave and enter callbacks ignore the percentages, so a title's style
                    // flips as soon as the scroll starts to carry it out or in.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        titleView.isActivated = false
                        title.typeface = Typeface.DEFAULT
                        title.setTextColor(this@StudyRecordActivity.colorRes(R.color.text_sub_main))
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        titleView.isActivated = true
                        title.typeface = Typeface.DEFAULT_BOLD
                        title.setTextColor(this@StudyRecordActivity.colorRes(R.color.text_sub_222d59))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                    }
                })
                return titleView
            }
        }
        binding?.magicMsgTop?.navigator = commonNavigator
        // This forwards the pager's scroll and page events to the strip, which passes them on to
        // commonNavigator.
        ViewPagerHelper.bind(binding?.magicMsgTop, binding?.viewpagerMsg)
    }

    /**
     * The lazy delegate creates the navigator on its first use in initViewAndData, using the
     * activity as its context.
     */
    val commonNavigator: CommonNavigator by lazy { CommonNavigator(this) }
}

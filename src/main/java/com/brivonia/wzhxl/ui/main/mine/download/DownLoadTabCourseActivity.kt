/*
 * Shows a fixed two-tab download screen, with an in-progress DownLoadingFragment first and a
 * DownLoadCourseFragment second, and picks the starting tab from the "index" extra.
 * initViewAndData fills matching title and page lists, gives them to the nested navigator adapter
 * and a BaseViewPagerAdapter, and links tab strip and pager with ViewPagerHelper. Title clicks go
 * back through getBinding to move the pager, and a per-tab listener bolds the selected title and
 * greys the one being left. The screen also closes itself when a child screen returns one specific
 * request and result code pair.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityDownloadTabBinding
import com.melrenia.des.base.BaseViewPagerAdapter
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.widget.views.ViewPagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class DownLoadTabCourseActivity : SampleActivity(){
    /**
     * Set in bindView; every later use goes through safe calls, so calls made while it is null are
     * skipped.
     */
    private var binding: ActivityDownloadTabBinding? = null

    override fun getLayout(): Int = R.layout.activity_download_tab


    /**
     * Lets the nested title adapter, which holds only the activity, reach the pager.
     */
    fun getBinding() = binding

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityDownloadTabBinding.bind(view)
    }

    override fun initViewAndData() {
        // Defaults to 0, the first tab; the pager is only moved below when a different index is
        // passed.
        val index = intent.getIntExtra("index", 0)
        val titles: MutableList<String> = ArrayList()
        val fgs: MutableList<Fragment> = ArrayList()
        val downloading = DownLoadingFragment()
        // Given tab index 1 and type 1, the same arguments DownLoadTabActivity gives its
        // in-progress tab on a type 1 screen.
        putTabArgs(downloading, 1, 1)
        // Unlike the in-progress page, this fragment is given no arguments.
        val downloaded = DownLoadCourseFragment()
        // The order here is in-progress then finished, the reverse of DownLoadTabActivity's type 2
        // screen; the title at position n labels page n, so both lists must be added in step.
        titles.add("下载中")
        fgs.add(downloading)
        titles.add("已下载")
        fgs.add(downloaded)
        val commonNavigator = CommonNavigator(this)
        // With adjustMode off each tab keeps its own padded width instead of being stretched
        // across the strip.
        commonNavigator.adjustMode = false
        commonNavigator.overScrollMode = View.OVER_SCROLL_NEVER
        commonNavigator.adapter = CourseTabNavigatorAdapter(titles, this)
        binding?.tabsIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(binding?.tabsIndicator, binding?.pager)
        binding?.pager?.adapter = BaseViewPagerAdapter(supportFragmentManager, fgs, titles)
        binding?.backButton?.setOnClickListener { onBackClick() }
        // Runs after the adapter is set, since the pager has no pages before then; for example an
        // index of 1 opens straight on the 已下载 tab.
        if(index != 0){
            binding?.pager?.setCurrentItem(index)
        }
    }

    private fun onBackClick() {
        onLeftFinish()
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    private class CourseTabNavigatorAdapter(
        private val titles: List<String>,
        private val activity: DownLoadTabCourseActivity
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        /**
         * Returns a container with an 11 by 4 dp marker image placed 36 dp from its top and
         * centred horizontally.
         */
        override fun getIndicator(context: Context): IPagerIndicator? {
            val magicIndicator = ViewPagerIndicator(context)
            val iv = ImageView(context)
            iv.setImageResource(R.mipmap.ic_down_ind)
            val lp = FrameLayout.LayoutParams(
                dip(context, 11),
                dip(context, 4)
            )
            lp.topMargin = dip(context, 36)
            lp.gravity = Gravity.CENTER_HORIZONTAL
            magicIndicator.addView(iv, lp)
            return magicIndicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val colorTransitionPagerTitleView = CommonPagerTitleView(context)
            val myPagerTitleView = TextView(activity)
            myPagerTitleView.textSize = 16f
            myPagerTitleView.text = titles[index]
            myPagerTitleView.gravity = Gravity.CENTER_VERTICAL
            myPagerTitleView.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            myPagerTitleView.setPadding(dip(activity, 22), 0, dip(activity, 22), 0)
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL
            )
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            colorTransitionPagerTitleView.setContentView(myPagerTitleView, layoutParams)
            // A click smooth-scrolls the pager to this title's position.
            colorTransitionPagerTitleView.setOnClickListener { activity.getBinding()?.pager?.setCurrentItem(index, true) }
            colorTransitionPagerTitleView.onPagerTitleChangeListener =
                CourseTitleChangeListener(colorTransitionPagerTitleView, myPagerTitleView, activity)
            return colorTransitionPagerTitleView
        }

        private class CourseTitleChangeListener(
            private val titleView: CommonPagerTitleView,
            private val textView: TextView,
            private val activity: DownLoadTabCourseActivity
        ) :
            CommonPagerTitleView.OnPagerTitleChangeListener {
            /**
             * Bold text in the main text colour marks the current tab; onLeave undoes it, while
             * onDeselected and onEnter do nothing.
             */
            override fun onSelected(index: Int, totalCount: Int) {
                titleView.isActivated = true
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.setTextColor(colorRes(activity, R.color.text_main))
            }

            override fun onDeselected(index: Int, totalCount: Int) {}
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                titleView.isActivated = false
                textView.typeface = Typeface.DEFAULT
                textView.setTextColor(Color.parseColor("#FF999DA6"))
            }
        }

    }

    /**
     * Overwrites the fragment's arguments with a new Bundle holding the tab position and type.
     */
    private fun putTabArgs(
        item: DownLoadingFragment,
        tabIdx: Int,
        type: Int
    ) {
        val args = Bundle()
        args.putInt("index", tabIdx)
        args.putInt("type", type)
        item.arguments = args
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result code pair closes the screen; any other result goes to
        // the base class and is otherwise ignored here.
        if(requestCode == 202 && resultCode == 203){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

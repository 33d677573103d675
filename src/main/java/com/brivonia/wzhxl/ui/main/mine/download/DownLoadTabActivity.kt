/*
 * Hosts a screen of download tabs whose layout depends on the integer "type" extra from the
 * launching intent. initViewAndData builds parallel lists of tab titles and DownLoadingFragment
 * pages, each page given "index" and "type" arguments through putTabArgs. It then hands the titles
 * to a nested navigator adapter and the pages to a BaseViewPagerAdapter on the same pager, with
 * ViewPagerHelper linking the pager's scrolling to the tab strip. Each title reaches back through
 * getBinding to move the pager when clicked, and a per-tab listener bolds the selected title and
 * greys the one being left.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import android.content.Context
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityDownloadTabBinding
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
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

@Route(path = "/main/down")
class DownLoadTabActivity : SampleActivity(){
    /**
     * Null until bindView runs; every use goes through safe calls, so work attempted before
     * binding is skipped rather than failing.
     */
    private var binding: ActivityDownloadTabBinding? = null

    override fun getLayout(): Int = R.layout.activity_download_tab

    /**
     * Read once on first access and then cached; when the extra is absent the screen behaves as
     * type 1 and shows a single tab.
     */
    private val typeLazy = lazy {
        intent.getIntExtra("type", 1)
    }

    val type: Int
        get() = typeLazy.value

    /**
     * Exposed so the nested title adapter, which holds only the activity, can reach the pager.
     */
    fun getBinding() = binding

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityDownloadTabBinding.bind(view)
    }

    override fun initViewAndData() {
        val titles: MutableList<String> = ArrayList()
        val fgs: MutableList<Fragment> = ArrayList()
        val downloading = DownLoadingFragment()
        // Created for every type with tab index 1, but it only becomes a page in the branches
        // below; for any type other than 1, 2 or 3 both lists stay empty and the pager and tab
        // strip show nothing.
        putTabArgs(downloading, 1, type)
        when (type) {
            1, 3 -> {
                titles.add("下载中")
                fgs.add(downloading)
            }
            // For type 2 the titles become [已下载, 下载中] and the pages [fragment with index 0,
            // fragment with index 1], so the pager opens on the first of them; the title at
            // position n labels page n, so both lists must be added in step.
            2 -> {
                val downloaded = DownLoadingFragment()
                putTabArgs(downloaded, 0, type)
                // Cleared only on this path, before either fragment is shown.
                ManagePeroidDownload.currentPlayBean = null
                titles.add("已下载")
                fgs.add(downloaded)
                titles.add("下载中")
                fgs.add(downloading)
            }
        }
        val commonNavigator = CommonNavigator(this)
        // With adjustMode off the tabs keep their own widths instead of being stretched across the
        // strip, which is why each title carries fixed side padding.
        commonNavigator.adjustMode = false
        commonNavigator.overScrollMode = View.OVER_SCROLL_NEVER
        commonNavigator.adapter = ActivityTabNavigatorAdapter(titles, this)
        binding?.tabsIndicator?.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the highlight and
        // the title listeners follow swipes.
        ViewPagerHelper.bind(binding?.tabsIndicator, binding?.pager)
        binding?.pager?.adapter = BaseViewPagerAdapter(supportFragmentManager, fgs, titles)
        binding?.backButton?.setOnClickListener { onBackClick() }

    }

    private fun onBackClick() {
        onLeftFinish()
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    private class ActivityTabNavigatorAdapter(
        private val titles: List<String>,
        private val activity: DownLoadTabActivity
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        /**
         * Returns a container holding an 11 by 4 dp image placed 36 dp from its top and centred
         * horizontally.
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
            // Clicking a title smooth-scrolls the pager to that title's position; if the binding
            // is gone the click does nothing.
            colorTransitionPagerTitleView.setOnClickListener { activity.getBinding()?.pager?.setCurrentItem(index, true) }
            colorTransitionPagerTitleView.onPagerTitleChangeListener =
                ActivityTitleChangeListener(colorTransitionPagerTitleView, myPagerTitleView, activity)
            return colorTransitionPagerTitleView
        }

        /**
         * Styling is applied in onSelected and undone in onLeave, while onDeselected and onEnter
         * stay empty, so the grey regular look returns once the navigator reports a title being
         * left.
         */
        private class ActivityTitleChangeListener(
            private val titleView: CommonPagerTitleView,
            private val textView: TextView,
            private val activity: DownLoadTabActivity
        ) :
            CommonPagerTitleView.OnPagerTitleChangeListener {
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
     * Packs the tab position and screen type into a fresh Bundle, replacing any arguments the
     * fragment already had.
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

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object
}

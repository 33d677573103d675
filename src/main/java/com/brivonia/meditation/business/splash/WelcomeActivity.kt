/*
 * Shows a five-page welcome pager with a matching row of indicator dots, linked by index in both
 * directions: tapping dot i sets page i, and selecting a page marks only its dot selected and
 * hides the skip label on the last page. Only the last page shows a button. That button and the
 * skip label both call completeWelcome, which stores spf_welcome as false, opens route 40 and
 * finishes. The binding is set in bindView, so every view access goes through safe calls.
 */
package com.brivonia.meditation.business.splash

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.brivonia.meditation.R
import com.brivonia.meditation.databinding.ActivityWelcomeMBinding
import com.brivonia.meditation.databinding.ItemPagerWelcomeMBinding
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPagerAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow
import app.update.UpdateView

class   WelcomeActivity : SampleActivity(), UpdateView {
    override fun onBackIntercept(): Boolean {
        return true
    }

    private fun completeWelcome() {
        // The flag is written and committed before navigating away and finishing.
        spf.putBoolean("spf_welcome", false).commit()
        ARouterUtil.openPage(40)
        finish()
    }

    override var isFitSystem: Boolean = false

    private var binding: ActivityWelcomeMBinding? = null
    fun getBinding(): ActivityWelcomeMBinding? {
        return binding
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityWelcomeMBinding.bind(view)
    }


    override var statusBarColor: Int = R.color.transparent

    override fun hasTitleBar(): Boolean {
        return false
    }

    /**
     * Left empty without a super call, so the base class's handling of focus changes does not run
     * here.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun getLayout(): Int {
        return R.layout.activity_welcome_m
    }


    override fun initViewAndData() {
        // The order of this list fixes both the page order and the dot order; with five entries
        // the last position is 4.
        val list =
            listOf(
                R.mipmap.pic_welcome_consult_m, R.mipmap.pic_welcome_couse_m,
                R.mipmap.pic_welcome_test_m, R.mipmap.pic_welcome_quest_m,
                R.mipmap.pic_welcome_end_m
            )
        val views = ArrayList<View>()
        for (data in list.withIndex()) {
            val imageView = ImageView(this)
            // Only dot 0 starts selected, matching the pager's initial page.
            imageView.setSelected(data.index == 0)
            views.add(imageView)

            imageView.setImageResource(R.drawable.selector_welcome_in_m)
            // The index stored as the tag is read back as an Int in the click listener below.
            imageView.setTag(data.index)
            imageView.setPadding(dip(2), 0, dip(2), 0)
            imageView.setOnClickListener {
                val i = it.tag as Int
                binding?.viewpagerWelcome?.setCurrentItem(i)
            }
            binding?.linWelcomeIn?.addView(imageView)
        }
        val pagerAdapter =
            createPagerAdapter(
                list,
                R.layout.item_pager_welcome_m
            ) { item, position ->
                val bind = ItemPagerWelcomeMBinding.bind(item)

                val tvWelcomeFeel = bind.tvWelcomeFeel
                // Visibility is set in both branches: only position list.size - 1, that is 4,
                // shows the button.
                if (list.size - 1 == position) {
                    tvWelcomeFeel.viewShow(true)
                } else {
                    tvWelcomeFeel.viewShow(false)
                }
                tvWelcomeFeel.toSolidColor(colorRes(R.color.color_2b374f), isRound = true)
                bind.tvWelcomeFeel.setOnClickListener {
                    completeWelcome()
                }
                bind.imgWelcome.setImageResource(list[position])
            }
        binding?.viewpagerWelcome?.adapter = pagerAdapter
        binding?.viewpagerWelcome?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override
            fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override
            fun onPageSelected(position: Int) {
                // views has one entry per image, so the skip label hides on page 4 and shows again
                // if the user pages back to 3.
                binding?.tvWelcomeSkip?.viewShow(position != views.size - 1)
                views.forEachIndexed { index, view ->
                    view.setSelected(index == position)
                }
            }

            override
            fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding?.tvWelcomeSkip?.setOnClickListener {
            completeWelcome()
        }
    }
}

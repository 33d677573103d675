package com.brivonia.wzhxl.ui.splash

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.update.UpdateView
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityWelcomeBinding
import com.brivonia.wzhxl.databinding.ItemPagerWelcomeBinding
import com.brivonia.wzhxl.ui.main.mainpager.MainResp
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPagerAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow

/**
 * The welcome pages of a first start (after [SplashInitActivity] while "spf_welcome" is unset):
 * swipe or skip, then the main screen.
 */
class WelcomeActivity : SampleActivity(), UpdateView {
    private var binding: ActivityWelcomeBinding? = null

    override fun onBackIntercept(): Boolean = true

    /**
     * The flag is committed first, so the pages show once; then the interest picker of the
     * server's sections (it goes on to the main screen), or the main screen when there are none.
     */
    private fun completeWelcome() {
        spf.putBoolean("spf_welcome", false).commit()
        MainResp().findBusinessTagByCondition { sections ->
            if (sections.isNullOrEmpty()) ARouterUtil.openPage(40)
            else startActivity(Intent(this, ActivityInteresting::class.java).putExtra("parent", sections.toJson()))
            finish()
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityWelcomeBinding.bind(view)
    }

    override fun hasTitleBar(): Boolean = false

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun getLayout(): Int = R.layout.activity_welcome

    override fun initViewAndData() {
        val list = listOf(
            R.mipmap.pic_welcome_consult, R.mipmap.pic_welcome_couse, R.mipmap.pic_welcome_test,
            R.mipmap.pic_welcome_quest, R.mipmap.pic_welcome_end
        )
        // One indicator per page; a tap on it turns to that page.
        val views = ArrayList<View>()
        for (data in list.withIndex()) {
            val imageView = ImageView(this)
            imageView.isSelected = data.index == 0
            imageView.setImageResource(R.drawable.selector_welcome_in)
            imageView.tag = data.index
            imageView.setPadding(dip(2), 0, dip(2), 0)
            imageView.setOnClickListener { binding?.viewpagerWelcome?.currentItem = it.tag as Int }
            views.add(imageView)
            binding?.linWelcomeIn?.addView(imageView)
        }
        binding?.viewpagerWelcome?.adapter = createPagerAdapter(list, R.layout.item_pager_welcome) { item, position ->
            val bind = ItemPagerWelcomeBinding.bind(item)
            // Only the last page has the button that enters the app.
            bind.welcomeFeel.viewShow(list.size - 1 == position)
            bind.welcomeFeel.toSolidColor(colorRes(R.color.color_main), isRound = true)
            bind.welcomeFeel.setOnClickListener { completeWelcome() }
            bind.welcomeImage.setImageResource(list[position])
        }
        binding?.viewpagerWelcome?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                binding?.tvWelcomeSkip?.viewShow(position != views.size - 1)
                views.forEachIndexed { index, view -> view.isSelected = index == position }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding?.tvWelcomeSkip?.setOnClickListener { completeWelcome() }
    }
}

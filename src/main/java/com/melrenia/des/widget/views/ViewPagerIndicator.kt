/*
 * Indicator for the magicindicator navigator that slides itself horizontally to stay centred under
 * the tab being scrolled toward. The navigator supplies tab positions through
 * onPositionDataProvide, and each onPageScrolled call interpolates the view's translationX between
 * the centres of the current and next tab. Scroll-state and selection callbacks do nothing.
 */
package com.melrenia.des.widget.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

@SuppressLint("ViewConstructor")
class ViewPagerIndicator(context: Context) : FrameLayout(context), IPagerIndicator {

    //数据结构
    private var mPositionDataList: List<PositionData>? = null


    //插值器
    private val mStartInterpolator: Interpolator = LinearInterpolator()
    private val mEndInterpolator: Interpolator = LinearInterpolator()


    override fun onPageScrollStateChanged(state: Int) { }

    /**
     * Stored list is read on every scroll, so nothing moves before this has been called.
     */
    override fun onPositionDataProvide(dataList: List<PositionData>) {
        mPositionDataList = dataList
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        //判断是否有数据
        if (mPositionDataList.isNullOrEmpty()) {
            return
        }

        //当前项与下一项的位置数据
        val current = FragmentContainerHelper.getImitativePositionData(
            mPositionDataList,
            position
        )
        // Position data for position + 1 is requested from the helper even when position is the
        // last tab.
        val next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1)

        //控件本身的宽度
        val width = width.toFloat()

        //控件居中于当前项、下一项时的X坐标
        val xCurrent = current.mLeft + (current.width() - width) / 2
        // E.g. tab left 100 and width 80 with an indicator 40 wide gives 120; next tab left 180
        // and width 120 gives 220.
        val xNext = next.mLeft + (next.width() - width) / 2
        current.width()
        next.width()

        //按插值器计算平移
        val translateX = xCurrent + (xNext - xCurrent) * mStartInterpolator.getInterpolation(positionOffset)
        // Translation is relative to the layout position, so the coordinates assume the indicator
        // is laid out at the container's left edge.
        setTranslationX(translateX)

        invalidate()
    }

    override fun onPageSelected(position: Int) {

    }

}

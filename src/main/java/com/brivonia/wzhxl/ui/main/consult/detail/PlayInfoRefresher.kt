/*
 * Reads the activity's period list, current period and binding on each run, then applies
 * lastPlay's play count and button name.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

/**
 * 根据当前期数刷新切换按钮的选中状态、播放次数及按钮文案
 */
class PlayInfoRefresher(
    private val activity: CourseDetailActivity,
    private val lastPlay: PeriodBean?
) : () -> Unit {

    override fun invoke() {
        val isSinglePeriod = activity.getPeriodList()?.size == 1

        // With exactly one period both buttons are selected, since that period is both first and
        // last.
        if (isSinglePeriod) {
            activity.getBinding()?.ivNext?.isSelected = true
            activity.getBinding()?.ivPrev?.isSelected = true
        } else {
            // Example: position 3 of sizeTotal 3 selects next; a null current period gives null ==
            // null, so both buttons end up selected.
            activity.getBinding()?.ivNext?.isSelected =
                activity.getCurrentPeriod()?.position == activity.getCurrentPeriod()?.sizeTotal
            activity.getBinding()?.ivPrev?.isSelected =
                activity.getCurrentPeriod()?.position == 1
        }

        // The alternate buttons mirror the main ones, with toBooleanNonNull turning the nullable
        // state into a plain Boolean.
        activity.getBinding()?.ivPrevAlt?.isSelected =
            activity.getBinding()?.ivPrev?.isSelected.toBooleanNonNull()
        activity.getBinding()?.ivNextAlt?.isSelected =
            activity.getBinding()?.ivNext?.isSelected.toBooleanNonNull()
        activity.getBinding()?.tvPlayNum?.text = lastPlay?.playNum
        val btnName = lastPlay?.mottoBtnName
        // A null or empty button name hides the button row instead of showing blank text.
        if (btnName.isNullOrEmpty()) {
            activity.getBinding()?.llMottoBtn?.viewGone()
        } else {
            activity.getBinding()?.tvMottoBtn?.text = lastPlay?.mottoBtnName
            activity.getBinding()?.llMottoBtn?.viewVisible()
        }
    }

}

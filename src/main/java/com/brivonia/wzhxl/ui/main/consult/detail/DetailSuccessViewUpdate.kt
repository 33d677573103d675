/*
 * Refreshes the course detail screen after a successful load by reading the activity's binding,
 * period list and current period when invoked. It marks the previous and next buttons and their
 * labels as selected at the ends of the period list, shows the last played period's play count,
 * and shows the motto button only when that period has a non-empty button name.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

/**
 * Created in [CourseDetailActivity.onDetailSuccess]: updates the previous/next period state,
 * the play count and the motto button.
 */
class DetailSuccessViewUpdate(
    private val activity: CourseDetailActivity,
    private val lastPlay: PeriodBean?,
) : () -> Unit {
    override fun invoke() {
        val binding = activity.binding
        // With a single period, both buttons are selected; otherwise, for example, position 3 of
        // sizeTotal 3 selects only next, and position 1 selects only previous.
        if (activity.periodList?.size == 1) {
            binding?.btnNext?.isSelected = true
            binding?.btnPrevious?.isSelected = true
        } else {
            binding?.btnNext?.isSelected =
                activity.currentPeriod?.position == activity.currentPeriod?.sizeTotal
            binding?.btnPrevious?.isSelected = activity.currentPeriod?.position == 1
        }
        binding?.labelPrevious?.isSelected = binding?.btnPrevious?.isSelected.toBooleanNonNull()
        binding?.labelNext?.isSelected = binding?.btnNext?.isSelected.toBooleanNonNull()
        binding?.tvPlayNum?.text = lastPlay?.playNum
        if (lastPlay == null || lastPlay.mottoBtnName.isNullOrEmpty()) {
            binding?.llMottoBtn?.viewGone()
        } else {
            binding?.tvMottoBtn?.text = lastPlay?.mottoBtnName
            binding?.llMottoBtn?.viewVisible()
        }
    }
}

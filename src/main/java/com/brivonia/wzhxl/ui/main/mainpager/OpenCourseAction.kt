/*
 * No-argument action that passes the captured item and activity to handleRecommendClick, which
 * holds all of its behaviour.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.utils.handleRecommendClick
import com.melrenia.des.common.model.VideoDetailBean

internal class OpenCourseAction(
    private val item: VideoDetailBean,
    private val context: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        handleRecommendClick(item, context)
    }
}

/*
 * Plays a one-time hint animation on the tab row. Once a positive tab count arrives, it waits a
 * second, scrolls forward, and then scrolls back by the same distance.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 实现 FlowCollector&lt;Int&gt;：Tab 滚动动画（只播放一次）。
 */
class TabScrollCollector(
    private val lazyListState: Ref.ObjectRef<LazyListState>,
    private val isFirst: MutableState<Boolean>,
    private val dialogWidth: MutableState<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(tabTitlesSize: Int) {
        animateTabScroll(tabTitlesSize)
    }

    private suspend fun animateTabScroll(tabTitlesSize: Int) {
        LogUtils.logd("LaunchedEffect tabTitles=$tabTitlesSize")
        // isFirst is set before the delay, so counts emitted while waiting, or later, return here.
        // A count of zero or less leaves isFirst unset, so a later positive count can still
        // animate.
        if (tabTitlesSize <= 0 || getIsFirst(isFirst)) return
        setIsFirst(isFirst, true)
        delay(1000)
        // Distance is one dialogWidth per four tabs, at least one width. For example, 10 tabs with
        // width 300 scroll 750 px over 2500 ms, and 2 tabs clamp to 300 px over 1000 ms.
        var scrollColumn = tabTitlesSize.toFloat() / 4f
        if (scrollColumn < 1) scrollColumn = 1f
        val scrollByPx = getDialogWidth(dialogWidth) * scrollColumn
        val animationDuration = (scrollColumn * 1000).toInt()
        val animationSpec = tween<Float>(animationDuration, easing = LinearOutSlowInEasing)
        lazyListState.element.animateScrollBy(scrollByPx, animationSpec)
        // animateScrollBy suspends until done, so this reverse scroll by the same amount starts
        // only after the forward one completes.
        lazyListState.element.animateScrollBy(-scrollByPx, animationSpec)
    }
}

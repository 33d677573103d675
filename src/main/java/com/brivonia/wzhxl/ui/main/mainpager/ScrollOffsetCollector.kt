/*
 * Collects scroll offsets and stores the header offset as the absolute value of each offset up to
 * totalHeight, scrolling back to totalHeight when an offset exceeds it, then posts alpha as one
 * minus offset over totalHeight.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

/**
 * 功能：根据滚动偏移更新顶部高度，并计算透明度
 */
class ScrollOffsetCollector(private val totalHeight: Ref.ObjectRef<MutableState<Int>>,
                            private val scrollState: Ref.ObjectRef<ScrollState>,
                            private val firstHeight: Ref.ObjectRef<MutableState<Int>>,
                            private val model: MainModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value <= totalHeight.element.value){
            firstHeight.element.value =abs(value)
        } else {
            scrollState.element.scrollTo(totalHeight.element.value )
            firstHeight.element.value =totalHeight.element.value
        }
        // Example: totalHeight 200 and offset 50 give firstHeight 50 and alpha 0.75; toFloat keeps
        // the division from truncating to 0.
        val alpha = 1-firstHeight.element.value/totalHeight.element.value.toFloat()
        model.postAlpha(alpha)
        LogUtils.logd("loadMoreItems LaunchedEffect columnscrollstate  ScrollOffset=$value firstHeight=${firstHeight.element.value}  ")
    }
}

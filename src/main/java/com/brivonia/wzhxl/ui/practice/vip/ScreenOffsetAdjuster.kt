/*
 * Refreshes the screen size states, then keeps the floating video box in place. In landscape it
 * moves the box up so its bottom stays 20 dp above the screen bottom. In any orientation it snaps
 * the box to the nearer side edge with a 12 dp margin, but only once the box has a measured width.
 */
package com.brivonia.wzhxl.ui.practice.vip

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.dp2Px
import kotlinx.coroutines.CoroutineScope

class ScreenOffsetAdjuster(
    private val compose: PracticeRecordCompose,
    private val orientation: Int,
    private val screenWidth: MutableState<Int>,
    private val screenHeight: MutableState<Int>,
    private val boxVideoHeight: MutableState<Int>,
    private val offsetY: MutableState<Float>,
    private val boxVideoWidth: MutableState<Int>,
    private val offsetX: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The screen size is read before the bounds checks below, so they use the current
        // orientation's dimensions.
        screenWidth.value = (DensityUtil.getDisplayWidth(compose))
        screenHeight.value = (DensityUtil.getRealScreenHeightWithWindowMetrics(compose))
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtils.logd("orientation 当前为横屏模式")
            // Example: screen height 1080, box 400 and 20 dp as 60 px give 620, so only an offsetY
            // above 620 is reduced.
            val offAX = (screenHeight.value.toFloat() - boxVideoHeight.value - dp2Px(compose, 20))
            if (offsetY.value > offAX) {
                offsetY.value = (offAX).toFloat()
            }
        }else if(orientation==Configuration.ORIENTATION_PORTRAIT){
            LogUtils.logd("orientation 当前为竖屏模式")
        }
        // A width of 0 means the box has not been measured yet, and its centre would be wrong.
        if(boxVideoWidth.value>0){
            // Same rule as ClampOffsetXAction: a centre right of the screen middle snaps right,
            // otherwise the box snaps left.
            if (offsetX.value + boxVideoWidth.value/2 > (screenWidth.value / 2)) {
                // 中心点过半屏时贴靠右边，否则贴靠左边
                offsetX.value = (screenWidth.value.toFloat() - boxVideoWidth.value - dp2Px(compose, 12)).toFloat()
            } else {
                offsetX.value = (dp2Px(compose, 12)).toFloat()
            }
        }
    }
}

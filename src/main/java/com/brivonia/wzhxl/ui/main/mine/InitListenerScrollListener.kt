/*
 * Drives the Mine header as the list scrolls. Each scroll delta is added to a shared counter, and
 * an opacity is derived from the total distance. The header image shifts up by that distance, and
 * the header gradient is repainted with three colors at that opacity. The IntRef belongs to the
 * caller and keeps its total between callbacks.
 */
package com.brivonia.wzhxl.ui.main.mine

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class InitListenerScrollListener(private val totalDy: Ref.IntRef, private val fragment: MineFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        totalDy.element += dy
        // Header background fades in over the first 40dp of scrolling
        var alpha: Float = abs(totalDy.element).toFloat() / recyclerView.context.dip(40)
        // Clamped at 1 so the alpha channel never exceeds 255. For example, if dip(40) is 120 and
        // the total is 60, alpha is 0.5 and alphaInt is 127.5, which truncates to 127.
        if (alpha > 1) {
            alpha = 1F
        }
        val alphaInt: Float = alpha * 255
        val origin_orange = Color.parseColor("#CEF6FD")
        val origin_orange1 = Color.parseColor("#EBF4FE")
        val origin_orange2 = Color.parseColor("#EDE7FD")
        val orange = Color.argb(alphaInt.toInt(), Color.red(origin_orange), Color.green(origin_orange), Color.blue(origin_orange))
        val orange1 = Color.argb(alphaInt.toInt(), Color.red(origin_orange1), Color.green(origin_orange1), Color.blue(origin_orange1))
        val orange2 = Color.argb(alphaInt.toInt(), Color.red(origin_orange2), Color.green(origin_orange2), Color.blue(origin_orange2))
        LogUtils.logd("addOnScrollListener $alpha   ${totalDy.element}  $alphaInt")
        fragment.binding?.imgMineHeader?.translationY = -totalDy.element.toFloat()
        fragment.binding?.linMineHeader?.gradient(
            orange,
            orange2,
            0,
            orange1,
        )

    }
}

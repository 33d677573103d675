/*
 * LoadSir error-state callback that inflates the error layout and adjusts it by the app type from
 * ARouterUtil. For types 2 to 5 it reshapes the top view, hides the service entry, and styles the
 * refresh button with a minimum width and a gradient. Any other type only gets a message that also
 * suggests contacting customer service. getSuccessVisible returns false, so the success content is
 * not shown alongside this state.
 */
package com.melrenia.des.widget.stateview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kingja.loadsir.callback.Callback
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.viewGone
import com.evnevel.kcr.baselibs.R
import app.resource.ViewIds

class CallbackError : Callback() {
    override fun onCreateView(): Int {
        return R.layout.state_error_h5
    }

    override fun onViewCreate(
        context: Context?,
        view: View?
    ) {
        super.onViewCreate(context, view)
        val tvError = view?.findViewById<TextView>(ViewIds.tv_error)
        when (ARouterUtil.getAppType()) {
            2, 3, 4, 5 -> {
                tvError?.text =
                    "无法访问？o(╥﹏╥)o\n请尝试刷新"
                val vTop = view?.findViewById<View>(ViewIds.v_top)
                if (vTop != null) {
                    val params = vTop.layoutParams as ConstraintLayout.LayoutParams
                    // H,6:3 makes the height follow the width at a 6:3 ratio; for example, a width
                    // of 360 gives a height of 180.
                    params.dimensionRatio = "H,6:3"
                    vTop.layoutParams = params
                }
                val tvErrorRefresh = view?.findViewById<TextView>(ViewIds.tv_error_refresh)
                tvError?.text = view?.context?.getString(R.string.error)
                view?.findViewById<TextView>(ViewIds.tv_error_service)?.viewGone()
                tvErrorRefresh?.text = "刷新页面"
                // Converts 143dp to pixels; toIntOrZero yields 0 when the view or its context is
                // null.
                tvErrorRefresh?.minWidth = view?.context?.dip(143).toIntOrZero()
                // Passes the two blue colours, then four values that are each 20dp in pixels, or 0
                // when there is no context.
                tvErrorRefresh?.gradient(
                    Color.parseColor("#7591FF"),
                    Color.parseColor("#6685FF"),
                    0,
                    null,
                    view?.context?.dip(20).toIntOrZero(),
                    view?.context?.dip(20).toIntOrZero(),
                    view?.context?.dip(20).toIntOrZero(),
                    view?.context?.dip(20).toIntOrZero()
                )
            }
            else -> {
                tvError?.text =
                    "无法访问？o(╥﹏╥)o\n请尝试刷新，或联系客服反馈"
            }
        }
    }

    override fun getSuccessVisible(): Boolean {
        return false
    }
}

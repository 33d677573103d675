/*
 * Click listener that forwards each click to PlaySpeetHelperPopControl.openSpeedWindow, passing
 * the values it was built with plus the clicked view. The Ref holders are mutable boxes, so any
 * change made to them is shared with every other holder of the same Ref.
 */
package com.brivonia.wzhxl.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref
import z5.o_2

class PopupControlClickListener(
    val activity: FragmentActivity,
    val floatRef: Ref.FloatRef,
    val intRef: Ref.IntRef,
    val boolRef: Ref.BooleanRef,
    val view: View,
    val popupWindow: BasePopupWindow,
    val control: o_2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PlaySpeetHelperPopControl.openSpeedWindow(
            activity,
            floatRef,
            intRef,
            boolRef,
            view,
            popupWindow,
            control,
            v
        )
    }
}

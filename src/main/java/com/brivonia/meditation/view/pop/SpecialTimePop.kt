/*
 * Lets the user pick a number of minutes on a wheel picker and reports it to the listener given at
 * construction. The wheel is filled from minuteList and starts at 30; the sure button parses the
 * shown text, calls the listener and closes the popup. While the popup is touched it holds off the
 * play screen's hide timer through resetHideTimer.
 */
package com.brivonia.meditation.view.pop

import android.content.Context
import android.view.MotionEvent
import android.view.View
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.databinding.DialogSpecialTimeBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.widget.dialog.BasePopupWindow
import java.io.IOException

class SpecialTimePop(
    private val activity: ActivityPlay,
    onValueChangeListener: NumberPickerView.OnValueChangeListener
) :
    BasePopupWindow(activity) {


    private var valueListener: NumberPickerView.OnValueChangeListener? = onValueChangeListener

    override fun getLayout(context: Context): View =
        View.inflate(context, R.layout.dialog_special_time, null)

    @Throws(IOException::class)
    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        super.initView(contentView, basePopupWindow)
        contentView?.let { root ->
            val timeBinding = DialogSpecialTimeBinding.bind(contentView)
            timeBinding.tvTimeSure.toSolidColor(
                root.context.colorRes(R.color.alpha_80_white), root.context.dip(12)
            )
            timeBinding.wheelviewTime.refreshByNewDisplayedValues(minuteList.toTypedArray())
            // With the list 5, 10, …, 90, "30" sits at index 5, which becomes the wheel's value.
            val indexOf = minuteList.indexOf("30")
            if (indexOf >= 0) {
                timeBinding.wheelviewTime.value = minuteList.indexOf("30")
            }
            timeBinding.tvTimeSure.setOnClickListener {

                val contentByCurrValue = timeBinding.wheelviewTime.contentByCurrValue

                val parseInt = contentByCurrValue.toInt()
                // Old value is passed as 0, and the new value is the minute count itself, e.g. 45,
                // not the wheel index.
                valueListener?.onValueChange(timeBinding.wheelviewTime, 0, parseInt)
                dismiss()

            }
            timeBinding.imgTimeClose.setOnClickListener {
                dismiss()
            }
            // Touch down calls resetHideTimer(false) and touch up resetHideTimer(true); returning
            // false leaves the event to the popup's normal handling.
            setTouchInterceptor { v, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    activity.resetHideTimer(false)
                }
                if (event?.action == MotionEvent.ACTION_UP) {
                    activity.resetHideTimer(true)
                }
                LogUtils.logd("setTouchInterceptor ${event.action}")
                false
            }
        }

    }

    /**
     * Built on first use: 5, then steps of 5 up to 90, giving 18 entries.
     */
    val minuteList: MutableList<String> by lazy {
        mutableListOf<String>().apply {
            add("5")
            var i = 5
            while (i < 90) {
                i += 5
                add(i.toString())
            }
        }
    }

    /**
     * Left empty, so calls to setWindows have no effect for this popup.
     */
    override fun setWindows(alpha: Float) {

    }
}

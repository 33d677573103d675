/*
 * Builds and shows the player's popup windows: two speed lists, a function panel, a play-control
 * panel and a timed-close list, plus helpers for night-mode icons and text and for hiding or
 * showing system bars. Every popup is a BasePopupWindow from createPop, bound either by an inline
 * lambda or by a handler object such as VideoFunPopHandler, PopControl, VideoTimePopBinder or
 * SpeedPopupBuilder. Choices go back through caller callbacks. The function, time and first speed
 * popups are sized and placed by showPopAtAnchor from the landscape flag and the anchor's visible
 * rect. showVideoPopup shares a Ref-held Observer and landscape flag between its PopControl and
 * its dismiss action.
 */
package com.brivonia.wzhxl.utils

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogCousePlayControlBinding
import com.brivonia.wzhxl.databinding.DialogCouseSpeedBinding
import com.brivonia.wzhxl.databinding.DialogVideoFunBinding
import com.brivonia.wzhxl.databinding.DialogVideoSpeetBinding
import com.brivonia.wzhxl.databinding.DialogVideoTimeBinding
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.dialog.BasePopupWindow
import java.util.Observer
import kotlin.jvm.internal.Ref

object PlaySpeetHelper {

    private var TAG = "PlayMediaHelper---"

    /**
     * 配置倍速 item 显示，确保 tag、点击事件和 selected 绑定在一起。
     */
    private fun bindSpeedView(
        view: View,
        speed: Float,
        currentSpeed: Float,
        onClick: View.OnClickListener
    ) {
        view.setOnClickListener(onClick)
        view.tag = speed
        // The tag was just set to a boxed Float, so this is an exact equality test: a stored 1.25f
        // selects the 1.25 item, while a value such as 1.3f leaves all six items unselected.
        view.isSelected = currentSpeed == view.tag
    }



    /**
     * Night mode is read when this is called, so after a theme change it must be called again to
     * update the icon.
     */
    fun updateIconByTheme(imageView: ImageView, lightIcon: Int, darkIcon: Int) {
        if (RemarkPrefs.isNightMode) {
            imageView.setImageResource(darkIcon)
        } else {
            imageView.setImageResource(lightIcon)
        }
    }


    /**
     * In night mode lightTextColorId is ignored. Otherwise it is passed straight to setTextColor,
     * which takes a resolved color value, while the default path resolves R.color.text_main
     * through colorRes.
     */
    fun updateTextColor(textView: TextView, lightTextColorId: Int? = null) {
        if (RemarkPrefs.isNightMode) {
            textView.setTextColor(textView.colorRes(R.color.alpha_60_white))
        } else {
            if (lightTextColorId == null) {
                textView.setTextColor(textView.colorRes(R.color.text_main))
            } else {
                textView.setTextColor(lightTextColorId)
            }

        }
    }

    /**
     * 选择后统一执行回调并关闭弹窗。
     */
    internal fun chooseSpeed(
        onSpeed: (Int) -> Unit,
        pop: BasePopupWindow,
        isLandscape: Boolean,
        rightView: View?,
        popFun: BasePopupWindow,
        speed: Int
    ) {
        // The callback runs before dismiss, so the caller gets the chosen value while the popup is
        // still showing.
        onSpeed.invoke(speed)
        pop.dismiss()
    }


    /**
     * 根据最终横竖屏状态计算高度/定位，并展示弹窗。
     */
    private fun showPopAtAnchor(
        isLandscape: Boolean,
        rightView: View?,
        popFun: BasePopupWindow
    ) {
        // In landscape the rect stays empty, so the window opens at offset 0,0 from the top-right.
        // In portrait, an anchor visible from top 200 to bottom 900 gives height 700, placed at
        // that rect's left and top. A null anchor leaves the rect empty and the height 0.
        val rect = Rect()
        if (isLandscape) {
            // 横屏：高度设置为全屏高度
            popFun.height = WindowManager.LayoutParams.MATCH_PARENT
        } else {
            // 竖屏：高度为视图可见区域高度
            rightView?.getGlobalVisibleRect(rect)
            popFun.height = rect.bottom - rect.top
        }
        popFun.width = WindowManager.LayoutParams.WRAP_CONTENT
        popFun.showAtLocationBg(rightView, Gravity.RIGHT or Gravity.TOP, rect.left, rect.top, 1f)
    }


    fun showSpeedPopup(view: View?, context: Activity, onSpeed: (Float) -> Unit) {
        val isLandscape = context.isH()
        // The current speed is read from preferences with 1.0f as the default. This method only
        // marks the matching item and never writes the choice back.
        var speed = spf.getFloat("spf_video_speed", 1.0f)
        var popFun = createPop(context, R.layout.dialog_video_speet, false) { binding, popFun ->
            popFun.animationStyle = R.style.center_in

            (binding ?: return@createPop).run {
                DialogVideoSpeetBinding.bind(this).apply {
                    // Item column and gradient strip widths are set here in dp, overriding the
                    // layout.
                    linVideoSpeed.layoutParams.width = this@run.context.dip(100)
                    linVideoSpeed.setPadding(0, this@run.context.dip(4), this@run.context.dip(4), 0)
                    videoSpeedBg.layoutParams.width = this@run.context.dip(40)
                    // Tapping the shaded strip beside the list closes the popup without reporting
                    // a speed.
                    videoSpeedBg.setOnClickListener {
                        popFun.dismiss()
                    }
                    videoSpeedBg.gradient(
                        "#99060608".toColorInt(), "#00060608".toColorInt(), 180,
                        "#29060608".toColorInt()// 中间点色标
                    )

                    // Tapping the already-selected item only closes the popup. Any other item
                    // clears all six selections, selects itself and reports its speed.
                    val speedClick = View.OnClickListener { view ->
                        if (!view?.isSelected.toBooleanNonNull()) {
                            tvVideoSpeed1.isSelected = false
                            tvVideoSpeed2.isSelected = false
                            tvVideoSpeed3.isSelected = false
                            tvVideoSpeed4.isSelected = false
                            tvVideoSpeed5.isSelected = false
                            tvVideoSpeed6.isSelected = false
                            // This cast depends on bindSpeedView having stored a Float tag on each
                            // item before it can be clicked.
                            val speet = view?.tag as Float
                            view.isSelected = !view.isSelected.toBooleanNonNull()
                            onSpeed.invoke(speet)
                        }
                        popFun.dismiss()
                    }
                    bindSpeedView(tvVideoSpeed1, 0.5f, speed, speedClick)
                    bindSpeedView(tvVideoSpeed2, 0.75f, speed, speedClick)
                    bindSpeedView(tvVideoSpeed3, 1f, speed, speedClick)
                    bindSpeedView(tvVideoSpeed4, 1.25f, speed, speedClick)
                    bindSpeedView(tvVideoSpeed5, 1.5f, speed, speedClick)
                    bindSpeedView(tvVideoSpeed6, 2f, speed, speedClick)

                }
            }
        }
        // The popup is placed only after createPop returns, since showPopAtAnchor sets the height
        // and width first.
        showPopAtAnchor(isLandscape, view, popFun)
    }
    /**
     * 视频功能弹窗；定时选择后会重新拉起本弹窗。
     * 其中 type 用来区分听课入口的显示。
     */

    fun showVideoFunPopup(
        viewRoot: View?, context: WanActivity<*>,
        closetime: Int?,
        download: Int?,
        voiceModel: Int?,
        type: Int,
        onSpeed: (Int, View?) -> Any,
    ): BasePopupWindow {
        // All bindings for the panel live in VideoFunPopHandler. The popup is returned so the
        // caller can dismiss it later.
        val isLandscape = context.isH()
        var popFun = createPop(
            context, R.layout.dialog_video_fun, false,
            VideoFunPopHandler(type, onSpeed, context, voiceModel, download, closetime, viewRoot)
        )
        //设置弹窗大小
        showPopAtAnchor(isLandscape, viewRoot, popFun)
        return popFun
    }

    fun showVideoPopup(
        viewRoot: View?, activity: FragmentActivity, onSpeed: (Int, View?) -> Any,
        speedCallBack: (Float) -> Unit,
    ): BasePopupWindow {
        // The Ref holders let PopControl and VideoPopDismissAction read and write the same
        // Observer slot and landscape flag.
        val updateText = Ref.ObjectRef<Observer?>()
        val isLandscape = Ref.BooleanRef().apply { element = activity.isH() }
        var popFun = createPop(
            activity,
            R.layout.dialog_couse_play_control,
            false,
            PopControl(onSpeed, activity, isLandscape, updateText, speedCallBack, viewRoot)
        )
        // In landscape the panel is a right-side sheet 375dp wide and full height, sliding in with
        // right_in. In portrait it is shown at the bottom with its default size.
        if (isLandscape.element) {
            popFun.animationStyle = R.style.right_in
            popFun.setWidth(activity.dip(375))
            popFun.setHeight(WindowManager.LayoutParams.MATCH_PARENT)
            popFun.showAtLocationBg(viewRoot, Gravity.RIGHT or Gravity.TOP, 0, 0, 0.5f)
        } else {
            popFun.showAtLocationBg(gravity = Gravity.BOTTOM)
        }
        // The dismiss action is attached after showing and gets the same shared holders given to
        // PopControl.
        popFun.setOnDismissListeners(VideoPopDismissAction(isLandscape, activity, updateText))
        return popFun
    }

    /**
     * 视频定时关闭弹窗，复用“锚点显示 + BasePopupWindow 创建”流程。
     */
    fun showVideoTimePopup(
        viewRoot: View?,
        context: Activity,
        closetime: Int?,
        popFun: BasePopupWindow,
        onSpeed: (Int) -> Unit
    ) {
        // The landscape flag is copied into a new BooleanRef, so changes the binder makes to it do
        // not reach this method's local value. The popFun argument is handed to the binder
        // untouched.
        var isLandscape = context.isH()
        var timePopFun = createPop(
            context, R.layout.dialog_video_time, false,
            VideoTimePopBinder(closetime, onSpeed, Ref.BooleanRef().apply { element = isLandscape }, viewRoot, popFun)
        )
        showPopAtAnchor(isLandscape, viewRoot, timePopFun)
    }

    fun showSpeedPopup(
        activity: FragmentActivity,
        playSpeed: Float,
        closetime: Int?=null,
        source: Int = 0,
        onSpeed: (Float) -> Unit
    ): BasePopupWindow {
        // Each row is marked selected by exact float match with playSpeed. For example, 1.25f
        // marks rlSpeed14, and a speed outside the six values marks none.
        return createPop(activity, R.layout.dialog_couse_speed, false) { binding, popFun ->
            binding?.apply {
                DialogCouseSpeedBinding.bind(this).apply {
                    ivClose.setOnClickListener { popFun.dismiss() }
                    ivClose2.setOnClickListener { popFun.dismiss() }

                    rlSpeed20.setSpeedButtonChecked(playSpeed == 2.0f, 2.0f) {
                        onSpeed.invoke(it)
                        popFun.dismiss()
                    }
                    rlSpeed16.setSpeedButtonChecked(playSpeed == 1.5f, 1.5f) {
                        onSpeed.invoke(it)
                        popFun.dismiss()
                    }
                    rlSpeed14.setSpeedButtonChecked(playSpeed == 1.25f, 1.25f) {
                        onSpeed.invoke(it)
                        popFun.dismiss()
                    }
                    rlSpeed10.setSpeedButtonChecked(playSpeed == 1f, 1f) {
                        onSpeed.invoke(it)
                        popFun.dismiss()
                    }
                    rlSpeed08.setSpeedButtonChecked(playSpeed == 0.75f, 0.75f) {
                        onSpeed.invoke(it)
                        popFun.dismiss()
                    }
                    rlSpeed05.setSpeedButtonChecked(playSpeed == 0.5f, 0.5f) {
                        onSpeed.invoke(it)
                        popFun.dismiss()
                    }
                    // With closetime null or 0 the label is hidden, and -1 shows the on-exit text.
                    // Any other value shows minutes, so 15 gives "15分钟后定时".
                    if (closetime == null) {
                        tvCouseClose.visibility = View.GONE
                    } else {
                        tvCouseClose.visibility = View.VISIBLE
                        when (closetime) {
                            -1 -> {
                                tvCouseClose.text = "退出时定时"
                            }

                            0 -> {
                                tvCouseClose.visibility = View.GONE
                            }

                            else -> {
                                tvCouseClose.text = "${closetime}分钟后定时"
                            }
                        }
                    }
                    // rlSpeed15 is hidden here whatever playSpeed is, so only six rows stay
                    // visible.
                    rlSpeed15.visibility = View.GONE
                    rlTime.setOnClickListener {
                        // The timer row reports 0f, which none of the six speed rows sends, so the
                        // caller can tell it apart from a speed choice.
                        onSpeed.invoke(0f)
                        popFun.dismiss()
                    }
                }
            }
        }
    }

    /** The speed or sleep-timer list (SpeedPopupBuilder): a closetime, or speed 0, lists the timer choices, handed back as a Float. */
    fun createSpeedPopup(activity: FragmentActivity, playSpeed: Float, closetime: Int?, source: Int = 0, onSpeed: (Float) -> Unit) =
        createPop(activity, R.layout.dialog_couse_speed, false, SpeedPopupBuilder(activity, source, closetime, playSpeed, onSpeed))

    /**
     * Selection is set once when the popup is built. Clicks only report the speed and do not move
     * the selection, since every handler above dismisses right away.
     */
    private fun View.setSpeedButtonChecked(checked: Boolean, speed: Float, onSpeed: (Float) -> Unit) {
        isSelected = checked
        setOnClickListener { onSpeed(speed) }
    }

    // 隐藏导航栏
    fun hideSystemBars(activity: FragmentActivity) {
            // Only the navigation bar is hidden, and init() applies the settings to the activity.
            ImmersionBar.with(activity, false)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    // 恢复显示状态栏和导航栏
    fun showSystemBars(activity: FragmentActivity) {
            // FLAG_SHOW_BAR undoes hideSystemBars by showing both bars, and it takes effect only
            // once init() runs.
            ImmersionBar.with(activity, false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()

    }
}

/*
 * Shows a tap-in-order image check in a popup. Two Base64 images from the PreCodeBean are decoded
 * into the background and slider views, and taps on the click frame become numbered markers and
 * ClickViewBean records. A GestureDetector fed by the frame's touch listener drives this, and its
 * onSingleTapUp shares the listAddView list with the refresh button, which resets it. Once four
 * taps are recorded, the list either goes straight to onClick or, when the captcha carries
 * expected points, is first checked against them off the main thread. A failed check wipes the
 * markers and shows a toast so the user starts again.
 */
package com.brivonia.login_ali

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brivonia.login_ali.databinding.DialogCheckCodeBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.ClickViewBean
import com.melrenia.des.common.model.PreCodeBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getBase64String
import com.melrenia.des.utils.toFloatOrZero
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.ToastDialog
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * codeBean supplies the images, sizes, tolerance and optional expected points; onClick receives
 * the recorded taps together with this popup, which itself is only dismissed here by the close
 * icon.
 */
class CheckPop(
    private val fragmen: FragmentActivity,
    val codeBean: PreCodeBean,
    val onClick: ((List<ClickViewBean>, BasePopupWindow) -> Unit)?,
) :
    BasePopupWindow(fragmen) {

    /**
     * Returns the activity given to the constructor, the same one whose lifecycleScope runs the
     * tap check.
     */
    fun getFragmen(): FragmentActivity {
        return fragmen
    }

    /**
     * Sets the window focusable, full width and content high, then wires everything on the given
     * view. That view is bound with DialogCheckCodeBinding, so it must come from the
     * dialog_check_code layout. Nothing is wired when contentView is null.
     */
    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        setFocusable(true)
        setAnimationStyle(R.style.scale_in)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        contentView?.run {
            val codeBinding = DialogCheckCodeBinding.bind(contentView)
            codeBinding.conCheckClick.toSolidColor(Color.WHITE, context.dip(12))

            // Taps recorded since the last reset, in order; its size gives the next marker number
            // and decides when the check runs. The background check also reads it.
            val listAddView = mutableListOf<ClickViewBean>()
            // BitmapFactory.decodeByteArray returns null when the bytes are not an image, in which
            // case the view is left without a bitmap.
            val base64String = codeBean.captchaInfo?.backgroundImage?.getBase64String()
            val backgroundBytes = Base64.decode(base64String, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(
                backgroundBytes,
                0,
                backgroundBytes.size
            )
            val sliderString = codeBean.captchaInfo?.sliderImage?.getBase64String()
            val sliderBytes = Base64.decode(sliderString, Base64.DEFAULT)
            val bitmapSlider = BitmapFactory.decodeByteArray(
                sliderBytes,
                0,
                sliderBytes.size
            )
            codeBinding.textIcon.setImageBitmap(bitmapSlider)
            val layoutParams = codeBinding.photoIcon.layoutParams as ConstraintLayout.LayoutParams
            // With the H, prefix ConstraintLayout derives the height from the width, keeping the
            // background's proportions; e.g. 600:300 on a 300 px wide view gives 150 px. The
            // tolerance check later uses this actual view size.
            layoutParams.dimensionRatio =
                "H,${codeBean.captchaInfo?.bgImageWidth}:${codeBean.captchaInfo?.bgImageHeight}"
            codeBinding.photoIcon.layoutParams = layoutParams
            codeBinding.photoIcon.setImageBitmap(bitmap)
            LogUtils.logd("CheckPop dimensionRatio x=${layoutParams.dimensionRatio} ")

            var gestureDetector = GestureDetector(
                BaseApplication.instance,
                object : GestureDetector.SimpleOnGestureListener() {

                    // Only logs; the touch listener returns true on its own, so this result does
                    // not decide whether later events of the gesture arrive.
                    override fun onDown(e: MotionEvent): Boolean {
                        val x = e.x
                        val y = e.y
                        val rawX = e.rawX
                        val rawY = e.rawY
                        LogUtils.logd("CheckPop onDown x=$x y=$y rawX=$rawX rawY=$rawY ")
                        return true
                    }

                    // Only logs; markers come from onSingleTapUp, which fires on finger lift
                    // without waiting for the double-tap timeout.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        val x = e.x
                        val y = e.y
                        val rawX = e.rawX
                        val rawY = e.rawY
                        LogUtils.logd("CheckPop onSingleTapConfirmed x=$x y=$y rawX=$rawX rawY=$rawY ")
                        return true
                    }

                    // Records a tap as a marker plus a ClickViewBean, then, on the tap that makes
                    // the count four, hands the list on or verifies it. Always consumes the event.
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        // Each tap places a numbered marker, up to five
                        if (listAddView.size < 5) {
                            val textClick = TextView(context)
                            // Numbered from the current size, so after a reset numbering restarts
                            // at 1.
                            textClick.text = "${listAddView.size + 1}"
                            textClick.setTextColor(Color.WHITE)
                            textClick.textSize = 14f
                            textClick.gravity = Gravity.CENTER
                            val params = FrameLayout.LayoutParams(
                                context.dip(20),
                                context.dip(20)
                            )
                            // Subtracting half the 20 dp size centres the marker on the touch
                            // point; e.g. a tap at x=100 px where 10 dp is 30 px puts the left
                            // edge at 70. Taps within 10 dp of the frame's left or top edge give
                            // negative margins.
                            params.leftMargin = e.x.toInt().toIntOrZero() - context.dip(10)
                            params.topMargin = e.y.toInt().toIntOrZero() - context.dip(10)
                            codeBinding.checkClickFrame.addView(textClick, params)
                            textClick.cornerColor(
                                Color.parseColor("#327CFC"),
                                context.dip(20),
                                context.dip(20),
                                context.dip(20),
                                context.dip(20),
                                context.dip(1),
                                Color.WHITE
                            )
                            val bean = ClickViewBean()
                            bean.textView = textClick
                            bean.viewX = e.x
                            bean.viewY = e.y
                            // Timestamps are whole epoch seconds kept as strings. The first tap of
                            // a round gets startSlidingTime and the fourth (size 3 before adding)
                            // gets endSlidingTime; the others carry only createTime.
                            bean.createTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
                            if (listAddView.isNotEmpty()) {
                                if (listAddView.size == 3) {
                                    bean.endSlidingTime =
                                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                                            .toString()
                                }
                            } else {
                                bean.startSlidingTime =
                                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                                        .toString()
                            }
                            listAddView.add(bean)
                        }
                        // Only the tap that makes the count exactly four triggers this. A fifth
                        // tap still draws a marker but, with the count at five, starts nothing,
                        // and later taps add nothing until the list is cleared.
                        if (listAddView.size == 4) {
                            // Without expected points there is nothing to compare, so the taps go
                            // to onClick unchecked.
                            if (codeBean.captchaInfo?.expand.isNullOrEmpty()) {
                                onClick?.invoke(listAddView, this@CheckPop)
                            } else {
                                // lifecycleScope runs on the main thread and is cancelled when the
                                // activity is destroyed; only the geometry moves to
                                // Dispatchers.Default, so the view updates after it run on the
                                // main thread.
                                fragmen.lifecycleScope.launch {
                                    val expand = withContext(Dispatchers.Default) {
                                        var isPass = true
                                        val toleranceValue =
                                            codeBean.captchaInfo?.tolerant.toFloatOrZero()
                                        val width = codeBinding.photoIcon.width
                                        val height = codeBinding.photoIcon.height
                                        // Image pixels per view pixel, used to map expected points
                                        // into view coordinates. E.g. bgImageWidth 600 on a 300 px
                                        // wide view gives ratioX 2, so an expected x of 200 maps
                                        // to 100.
                                        val ratioX =
                                            codeBean.captchaInfo?.bgImageWidth.toIntOrZero()
                                                .toFloat() / width
                                        val ratioY =
                                            codeBean.captchaInfo?.bgImageHeight.toIntOrZero()
                                                .toFloat() / height
                                        // Half-widths of the accepted box, scaled by view size and
                                        // tolerant, with 2.5 vertically against 2 horizontally.
                                        // With width 300, height 150 and tolerant 0.05, drawableX
                                        // is 30 and drawableY 18.75, so the example point passes
                                        // for x from 70 to 130. A tolerant of zero leaves only the
                                        // exact point.
                                        val drawableX = width * toleranceValue * 2
                                        val drawableY = height * toleranceValue * 2.5f
                                        // Every tap must fall within the tolerance box around its expected point
                                        codeBean.captchaInfo?.expand?.forEachIndexed { index, point ->
                                            if (listAddView.size >= index + 1) {
                                                // Expected points are matched to taps by index, so
                                                // tap order matters; points beyond the number of
                                                // taps are skipped. Each matched bean also gets the
                                                // view's size as strings for the caller.
                                                val containsX = listAddView[index]
                                                containsX.bgImageHeight = height.toString()
                                                containsX.bgImageWidth = width.toString()
                                                val viewXRatio =
                                                    point.x.toFloatOrZero() / ratioX
                                                val viewYRatio =
                                                    point.y.toFloatOrZero() / ratioY
                                                val isX =
                                                    viewXRatio - drawableX <= containsX.viewX && containsX.viewX <= viewXRatio + drawableX
                                                val isY =
                                                    viewYRatio - drawableY <= containsX.viewY && containsX.viewY <= viewYRatio + drawableY
                                                // Once any tap misses, isPass stays false while the
                                                // remaining taps are still evaluated and logged.
                                                if (isPass) {
                                                    isPass = isX && isY
                                                }
                                                LogUtils.logd("CheckPop  forEachIndexed isX=$isX isY=$isY isPass=$isPass  ")
                                            }
                                        }
                                        isPass
                                    }
                                    if (expand) {
                                        onClick?.invoke(listAddView, this@CheckPop)
                                    } else {
                                        // Markers and records are wiped together so the next round
                                        // starts again from marker 1 with a fresh
                                        // startSlidingTime.
                                        codeBinding.checkClickFrame.removeAllViews()
                                        listAddView.clear()
                                        ToastDialog.show("点击不正确，请重新依次点击")
                                    }
                                }
                            }
                        }
                        return true
                    }
                })

            // Feeds every event on the frame to the detector and returns true regardless, so the
            // frame keeps receiving the rest of each gesture and nothing reaches views beneath it.
            codeBinding.checkClickFrame.setOnTouchListener { v, event ->
                LogUtils.logd("CheckPop setOnTouchListener action=${event.action} ")
                gestureDetector.onTouchEvent(event)
                true
            }

            // Clears markers and records together so the drawn markers and the list stay in step.
            codeBinding.refreshText.setOnClickListener {
                codeBinding.checkClickFrame.removeAllViews()
                listAddView.clear()
            }

            codeBinding.closeIcon.setOnClickListener {
                dismiss()
            }

        }
    }

    /**
     * Inflated without a parent, so the root's XML layout_width and layout_height are not turned
     * into layout params here; initView sets the window's size itself.
     */
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_check_code, null)
    }

}

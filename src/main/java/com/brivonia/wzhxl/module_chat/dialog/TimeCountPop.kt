/*
 * Shows a full-screen popup that counts down to the order's end time and offers a button set
 * chosen by currentTeacherForTalk() and two order flags. initView reads orderInfo, starts a
 * countdown that writes minutes and seconds into two views, then picks one of three layouts: a
 * single acknowledge button, an invite/decline pair, or a close/continue pair. Every button sends
 * a fixed int code through clickListener and then dismisses: 0 hang up, 1 continue, 2 invite, 3
 * decline or close, 4 acknowledge. dismissListener is read only when the dismiss lambda runs, so
 * it can be assigned after initView.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import com.brivonia.wzhxl.module_chat.R

import com.brivonia.wzhxl.module_chat.databinding.DialogTimeCountBinding
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.sp
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.widget.dialog.BasePopupWindow

import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

@StabilityInferred(parameters = 0)
class TimeCountPop(
    private val activity: FragmentActivity,
    private val orderInfo: OrderVideoBean?,
    private val clickListener: ((Int) -> Unit)
) : BasePopupWindow(activity) {

    //关闭监听
    var dismissListener: (() -> Unit)? = null


    /**
     * 发起邀请
     * */
    private fun onInviteClicked(view: View) {
        clickListener.invoke(2)
        dismiss()
    }

    /**
     * 不邀请
     * */
    private fun onDeclineInviteClicked(view: View) {
        clickListener.invoke(3)
        dismiss()
    }

    /**
     * 关闭弹框
     * */
    private fun onCloseClicked(view: View) {
        // Closing sends 3, the same code as declining the invite, so the receiver cannot tell the
        // two apart.
        clickListener.invoke(3)
        dismiss()
    }

    private fun onContinueClicked(view: View) {
        clickListener.invoke(1)
        dismiss()
    }

    private fun onHangUpClicked(view: View) {
        // Only closeIcon uses this, and it is wired in every layout, so 0 can arrive from any of
        // the three button sets.
        clickListener.invoke(0)
        dismiss()
    }

    /**
     * 展示我知道了
     * */
    private fun showKnowOnlyTip(countBinding: DialogTimeCountBinding) {
        // Hides the tip, the spacer and the left button so the right button is the only action,
        // then relabels that button and replaces its click handler so it reports 4.
        viewGone(countBinding.tvTimeTip)
        viewGone(countBinding.spaceTime)
        viewGone(countBinding.tvTimeLeft)
        countBinding.tvTimeRight.text = "我知道了"
        // tvTimeLeft is hidden, but its context still serves for the dip conversion. The one
        // radius is passed for all four trailing arguments.
        val radius = dip(countBinding.tvTimeLeft.context, 50)
        countBinding.tvTimeRight.gradient(
            Color.parseColor("#7591FF"),
            Color.parseColor("#6685FF"),
            0,
            null,
            radius,
            radius,
            radius,
            radius
        )
        countBinding.tvTimeRight.setOnClickListener {
            onKnowClicked(it)
        }
    }


    /**
     * 我知道了
     * */
    private fun onKnowClicked(view: View) {
        clickListener.invoke(4)
        dismiss()
    }


    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_time_count, null)
    }

    @Throws(IOException::class)
    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {

        this.isFocusable = true
        this.animationStyle = R.anim.bottom_in
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView?.run {
            val countBinding = DialogTimeCountBinding.bind(contentView)
            // Times are in milliseconds, and dividing by 1000 truncates. For example, 125,900 ms
            // left gives 125 seconds, while an end time at or before now gives zero or less.
            val endTime = orderInfo?.endTimeLong.toLongOrZero()
            val currentTimes = System.currentTimeMillis()
            //剩余时间
            val remainingTimes = (endTime - currentTimes) / 1000
            val units = TimeUnit.SECONDS
            // Only a positive remainder starts a countdown. Otherwise both views show 00 at once,
            // and no timer exists to cancel.
            if (remainingTimes > 0) {
                val rxCountDownUtils = RxCountDownUtils()
                rxCountDownUtils.countdown(
                    remainingTimes,
                    object : RxCountDownUtils.RxCountdownFinishedListener {
                        override fun onExecute(aLong: Long?) {
                            // The shown value is remainingTimes minus aLong. If aLong is 5 with
                            // 125 seconds left, 120 remain, toMinutes truncates to 2 and 120 % 60
                            // is 0, so the views read 02 and 00.
                            val minutes = units.toMinutes(remainingTimes - aLong.toLongOrZero())
                            countBinding.tvTimeMinu.text =
                                String.format(Locale.getDefault(), "%02d", minutes)
                            countBinding.tvTimeSecond.text = String.format(
                                Locale.getDefault(),
                                "%02d",
                                (remainingTimes - aLong.toLongOrZero()) % 60
                            )
                        }

                        // Sets both views to 00 whatever the last tick wrote.
                        override fun onFinished() {
                            countBinding.tvTimeMinu.text = "00"
                            countBinding.tvTimeSecond.text = "00"
                        }
                    })
                // Registered only when a countdown runs. Cancelling on dismiss stops ticks from
                // writing to views that are gone. With no time left, the else branch calls
                // dismissListener after the listener the caller set before showing.
                setOnDismissListeners {
                    dismissListener?.invoke()
                    rxCountDownUtils.cancel()
                }
            } else {
                countBinding.tvTimeMinu.text = "00"
                countBinding.tvTimeSecond.text = "00"
                // Copied into a local before the call, so the new lambda invokes the earlier
                // listener instead of reading the property when dismiss happens.
                val callerListener = onDismissListeners
                setOnDismissListeners {
                    callerListener?.invoke()
                    dismissListener?.invoke()
                }
            }
            countBinding.tvTimeMinu.gradient(
                Color.parseColor("#3F4358"),
                Color.parseColor("#34394B"),
                0,
                null,
                dip(context, 6),
                dip(context, 6),
                dip(context, 6),
                dip(context, 6)
            )
            countBinding.tvTimeSecond.gradient(
                Color.parseColor("#3F4358"),
                Color.parseColor("#34394B"),
                0,
                null,
                dip(context, 6),
                dip(context, 6),
                dip(context, 6),
                dip(context, 6)
            )
            countBinding.linTimePop.cornerColor(
                solidColor = Color.WHITE,
                topLeftRadius = dip(context, 16),
                topRightRadius = dip(context, 16)
            )

            // When this returns false, the acknowledge-only layout is always shown. When it
            // returns true, the layout branches first on showLast30s, then on hasNextTime.
            if (currentTeacherForTalk()) {
                // showLast30s takes precedence over hasNextTime: when it holds, the invite and
                // continue options are never offered.
                if (orderInfo?.showLast30s.toBooleanNonNull()) {
                    //进入30s展示态
                    UpLogHelper.appLogMqtt("老师端30s结束提醒弹框", "70010")
                    showKnowOnlyTip(countBinding)
                } else {
                    // The left button is styled here for both remaining layouts, so it looks the
                    // same in the invite set and the continue set.
                    countBinding.tvTimeLeft.gradient(
                        Color.parseColor("#1A7591FF"),
                        Color.parseColor("#1A6685FF"),
                        0,
                        null,
                        dip(context, 50),
                        dip(context, 50),
                        dip(context, 50),
                        dip(context, 50)
                    )
                    if (orderInfo?.hasNextTime.toBooleanNonNull()) {
                        UpLogHelper.appLogMqtt("弹老师端发送邀请提醒框", "70011")
                        //有下一单
                        countBinding.tvTimeRight.gradient(
                            Color.parseColor("#FF53FA"),
                            Color.parseColor("#FF5374"),
                            0,
                            null,
                            dip(context, 50),
                            dip(context, 50),
                            dip(context, 50),
                            dip(context, 50)
                        )
                        // start is the length before appending, so the red span covers exactly the
                        // appended phrase. SPAN_INCLUSIVE_EXCLUSIVE only affects later inserts,
                        // and SpannedString gives the view an immutable copy.
                        countBinding.tvTimeTip.text = SpannableStringBuilder().run {
                            append("请问是否需要向用户发起")
                            //高亮部分
                            val clickSpan =
                                ForegroundColorSpan(colorRes(contentView, R.color.red_ff5d7d))
                            val start = length
                            append("续费邀请")
                            setSpan(clickSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            SpannedString(this)
                        }
                        countBinding.endText.text = "秒后，通话将自动挂断"
                        // The typeface is reset to plain so that only the StyleSpan below bolds
                        // the first line.
                        countBinding.tvTimeLeft.typeface = Typeface.DEFAULT
                        countBinding.tvTimeLeft.text = SpannableStringBuilder().run {
                            val clickSpan = StyleSpan(Typeface.BOLD)
                            val boldStart = length
                            // appendLine adds a line break, so the bold span also covers that
                            // break, and the smaller text starts on its own row.
                            appendLine("不邀请")
                            setSpan(
                                clickSpan,
                                boldStart,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )

                            // sp converts 12 to pixels, because AbsoluteSizeSpan with a single
                            // argument takes a pixel size.
                            val sizeSpan = AbsoluteSizeSpan(context.sp(12))
                            val sizeStart = length
                            append("准时自动挂断")
                            setSpan(
                                sizeSpan,
                                sizeStart,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            SpannedString(this)
                        }
                        countBinding.tvTimeRight.text = "发起邀请"
                        // In this layout the right button sends 2 and the left button sends 3.
                        countBinding.tvTimeRight.setOnClickListener {
                            onInviteClicked(it)
                        }
                        countBinding.tvTimeLeft.setOnClickListener {
                            onDeclineInviteClicked(it)
                        }
                    } else {
                        UpLogHelper.appLogMqtt("老师端设置自动挂断提醒弹框", "70012")
                        //无下一单
                        countBinding.tvTimeRight.gradient(
                            Color.parseColor("#7591FF"),
                            Color.parseColor("#6685FF"),
                            0,
                            null,
                            dip(context, 50),
                            dip(context, 50),
                            dip(context, 50),
                            dip(context, 50)
                        )
                        // No texts are set in this branch, so the tip, end text and both buttons
                        // keep what the inflated layout holds. The right button sends 3 and the
                        // left sends 1.
                        countBinding.tvTimeRight.setOnClickListener {
                            onCloseClicked(it)
                        }
                        countBinding.tvTimeLeft.setOnClickListener {
                            onContinueClicked(it)
                        }
                    }
                }
            } else {
                //展示我知道了弹框
                UpLogHelper.appLogMqtt("用户端结束60s提醒弹框", "70013")
                showKnowOnlyTip(countBinding)
            }
            // Wired after every branch, so the close icon sends code 0 in all three layouts.
            countBinding.closeIcon.setOnClickListener {
                onHangUpClicked(it)
            }
        }
    }

}

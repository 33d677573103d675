/*
 * Builds the playback-control popup for the current course period and wires its controls to the
 * player state held by VoiceManage and to saved preferences. PopControl is used as a callback: it
 * receives the inflated popup view and its window, binds the view, applies night or day styling,
 * and then fills the download, loop, speed, timer and mode sections. User actions go back to the
 * caller mainly as integer codes through onSpeed, and speed picks go through speedCallBack. A
 * PeriodDownloadObserver shares the close-time and binding holders and is stored in the caller's
 * updateText reference. It is registered with ManagePeroidDownload and, for timer values other
 * than 0 to 3, with VoiceManage as well.
 */
package com.brivonia.wzhxl.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogCousePlayControlBinding
import com.brivonia.wzhxl.model.SpeedBean
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapterWithPayload
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.ToastDialog
import java.util.Observer
import kotlin.jvm.internal.Ref

/**
 * The Ref holders let the caller and this popup share state: isH is read when the popup opens and
 * again on each timer click, and updateText passes the created observer back to whoever owns the
 * reference.
 */
class PopControl(
    val onSpeed: (Int, View?) -> Any,
    val activity: FragmentActivity,
    val isH: Ref.BooleanRef,
    val updateText: Ref.ObjectRef<Observer?>,
    val speedCallBack: (Float) -> Unit,
    val viewRoot: View?
) : (View?, BasePopupWindow) -> Unit {
    /**
     * Does nothing when the view is null; otherwise it sends code -1 through onSpeed and then sets
     * up every section from state read once at opening.
     */
    override fun invoke(view: View?, pop: BasePopupWindow) {
        view?.let { view ->
            onSpeed.invoke(-1, null)

            // This snapshot only affects the background corner shape; the timer click reads
            // isH.element again, so it sees any change made after opening.
            val showDownRight = isH.element
            val speed = VoiceManage.currentPeriod()
            // A null period or a null flag falls through to the download-offer branch below.
            val isDownload = speed?.isDownload
            // The value is kept in an IntRef so the observer and the timer popup read the same
            // holder.
            val closeTime = Ref.IntRef()
            closeTime.element = VoiceManage.getCloseTime()
            val playSpeed = Ref.FloatRef().apply {
                // With no saved value this is 1.0, which selects the "1.0" chip in the speed list.
                this.element = getSpf().getFloat("spf_video_speed", 1.0f)
            }
            //开关状态
            val isLoopVideo = getSpf().getBoolean("spf_play_loop_video", false)

            //播放模式
            val mode = VoiceManage.getMode()

            // The binding is wrapped in a holder because the download observer receives the
            // holder, not the binding itself.
            val speedBinding = Ref.ObjectRef<DialogCousePlayControlBinding>().apply {
                element = DialogCousePlayControlBinding.bind(view)
            }
            speedBinding.element?.run {
                // Only the float and download labels get an explicit grey; the others use the
                // helper's default colour.
                PlaySpeetHelper.updateTextColor(tvContorlFloat, Color.parseColor("#ff656a73"))
                PlaySpeetHelper.updateTextColor(tvContorlDown, Color.parseColor("#ff656a73"))
                PlaySpeetHelper.updateTextColor(tvContorlSpeet)
                PlaySpeetHelper.updateTextColor(tvContorlLoop)
                PlaySpeetHelper.updateTextColor(tvContorlClose)
                PlaySpeetHelper.updateTextColor(tvContorlMode)
                PlaySpeetHelper.updateTextColor(tvPlayTime)

                PlaySpeetHelper.updateIconByTheme(imgContorlDownSuccess, R.mipmap.ic_play_pop_down_success, R.mipmap.ic_play_pop_down_success_night)
                PlaySpeetHelper.updateIconByTheme(imgContorlFloat, R.mipmap.ic_play_pop_scale, R.mipmap.ic_play_pop_scale_night)
                PlaySpeetHelper.updateIconByTheme(imgContorlDown, R.mipmap.ic_play_pop_down, R.mipmap.ic_play_pop_down_night)
                PlaySpeetHelper.updateIconByTheme(imgContorlSpeet, R.mipmap.ic_play_pop_speed, R.mipmap.ic_play_pop_speed_night)
                PlaySpeetHelper.updateIconByTheme(imgContorlLoop, R.mipmap.ic_play_pop_loop, R.mipmap.ic_play_pop_loop_night)
                PlaySpeetHelper.updateIconByTheme(imgContorlClose, R.mipmap.ic_play_pop_time, R.mipmap.ic_play_pop_timenight)
                PlaySpeetHelper.updateIconByTheme(imgContorlMode, R.mipmap.ic_play_pop_mode, R.mipmap.ic_play_pop_mode_night)
                PlaySpeetHelper.updateIconByTheme(imgControlArrow, R.mipmap.ic_play_pop_arrow, R.mipmap.ic_play_pop_arrow_night)
                if (RemarkPrefs.isNightMode) {
                    fraDownloadLoading.solidColor(Color.parseColor("#FF2D2D2D"), activity.dip(8))
                    switchLoop.setTrackResource(R.drawable.switch_track_color_video_night)
                    switchLoop.setThumbTintList(
                        ColorStateList.valueOf(
                            view.colorRes(R.color.alpha_80_white)
                        )
                    )
                    // The horizontal layout uses the four-radius form with the two middle radii
                    // set to 0, while the other layout uses the two-radius form with 16dp on both.
                    if (showDownRight) {
                        linPlayBg.cornerColor(
                            view.colorRes(R.color.night_bg),
                            view.context.dip(16),
                            0,
                            0,
                            view.context.dip(16)
                        )
                    } else {
                        linPlayBg.cornerColor(
                            view.colorRes(R.color.night_bg),
                            view.context.dip(16),
                            view.context.dip(16)
                        )
                    }

                    linPlayMore.solidColor(view.colorRes(R.color.alpha_05_white), view.context.dip(8))
                    vPlaySpeed.gradient(
                        view.colorRes(R.color.alpha_05_white),
                        0
                    )
                } else {
                    fraDownloadLoading.solidColor(Color.WHITE, activity.dip(8))
                    switchLoop.setTrackResource(R.drawable.switch_track_color_video)
                    switchLoop.setThumbTintList(ColorStateList.valueOf(Color.WHITE))
                    if (showDownRight) {
                        linPlayBg.cornerColor(
                            Color.parseColor("#FFF2F4F5"),
                            view.context.dip(16),
                            0,
                            0,
                            view.context.dip(16)
                        )
                    } else {
                        linPlayBg.cornerColor(
                            Color.parseColor("#FFF2F4F5"),
                            view.context.dip(16),
                            view.context.dip(16)
                        )
                    }
                    linPlayMore.solidColor(Color.WHITE, view.context.dip(8))
                    vPlaySpeed.gradient(activity.colorRes(R.color.alpha_80_white), 0)
                }

                // Setting the switch state before the listener is attached keeps this initial
                // value from being saved again or sent as code 110.
                switchLoop.isChecked = isLoopVideo
                // All three download rows are hidden first so that the branch below shows exactly
                // one of them.
                linDownloadLoading.viewGone()
                linDownloadSuccess.viewGone()
                linDownloadTodown.viewGone()

                linScale.setOnClickListener {
                    onSpeed.invoke(90, null)
                }
                //循环播放
                switchLoop.setOnCheckedChangeListener { _, isChecked ->
                    getSpf().putBoolean("spf_play_loop_video", isChecked).commit()
                    VoiceManage.setLooping(isChecked)
                    onSpeed.invoke(110, null)
                }

                // The observer is stored before it is registered, so updateText.element is never
                // null when the !! runs.
                updateText.element = PeriodDownloadObserver(activity, closeTime, speedBinding)
                ManagePeroidDownload.addEventObserver(updateText.element!!)
                linDownloadSuccess.setOnClickListener {
                    onSpeed.invoke(100, null)
                    pop.dismiss()
                }

                // A value of 1 shows the progress row, 2 shows the finished row, and any other
                // value, null included, shows the download-offer row.
                when (isDownload) {
                    1 -> {
                        linDownloadLoading.viewVisible()
                        tvDownloadProgress.setText(
                            VoiceManage.currentPeriod()?.loadingPerent.getEmpty()
                        )
                        // The percent string is scaled to a fraction: "45" becomes 0.45, and a
                        // missing or non-numeric value gives 0.
                        progressDownload.setPercent(
                            (VoiceManage.currentPeriod()?.loadingPerent.toIntOrZero() / 100f)
                        )
                    }

                    2 -> {
                        linDownloadSuccess.viewVisible()
                    }

                    else -> {
                        linDownloadTodown.viewVisible()
                        linDownloadTodown.setOnClickListener {
                            // The period is read again at click time, so the checks use the
                            // current period and not the snapshot taken when the popup opened.
                            val canDownload = VoiceManage.currentPeriod()?.canDownload.toBooleanNonNull()
                            if (canDownload) {
                                val own = VoiceManage.currentPeriod()?.userOwn.toBooleanNonNull()
                                // A download starts only when both canDownload and userOwn are
                                // true. The row then switches to progress at "0" and code 0 is
                                // sent; every other case shows a toast and changes nothing.
                                if (own) {
                                    linDownloadLoading.viewVisible()
                                    linDownloadTodown.viewGone()
                                    tvDownloadProgress.setText(
                                        "0"
                                    )
                                    onSpeed.invoke(0, null)
                                } else {
                                    ToastDialog.show("好听吗？购买后才可下载哦")
                                }
                            } else {
                                ToastDialog.show("该课程不允许下载")
                            }

                        }
                    }
                }

                rvSpeed.layoutManager = LinearLayoutManager(
                    activity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // Items are drawn by VideoSpeedItemBinder from item_video_speed; the list is
                // supplied below through setNewData.
                val adapter = createAdapterWithPayload<SpeedBean>(
                    R.layout.item_video_speed,
                    VideoSpeedItemBinder
                )
                rvSpeed.adapter = adapter
                //倍速选项
                val list = Ref.ObjectRef<MutableList<SpeedBean>>()
                list.element = arrayListOf<SpeedBean>()
                val bean = SpeedBean().apply {
                    this.name = "0.5"
                    this.speed = 0.5f
                    // Exact float equality decides the selection: a saved 1.25 marks only the
                    // fourth chip, and a saved value not in the list leaves every chip unselected.
                    this.isSelect = this.speed == playSpeed.element
                }
                list.element!!.add(
                    bean
                )
                list.element!!.add(
                    SpeedBean().apply {
                        this.name = "0.75"
                        this.speed = 0.75f
                        this.isSelect = this.speed == playSpeed.element
                    }
                )
                list.element!!.add(
                    SpeedBean().apply {
                        this.name = "1.0"
                        this.speed = 1f
                        this.isSelect = this.speed == playSpeed.element
                    }
                )
                list.element!!.add(
                    SpeedBean().apply {
                        this.name = "1.25"
                        this.speed = 1.25f
                        this.isSelect = this.speed == playSpeed.element
                    }
                )
                list.element!!.add(
                    SpeedBean().apply {
                        this.name = "1.5"
                        this.speed = 1.5f
                        this.isSelect = this.speed == playSpeed.element
                    }
                )
                list.element!!.add(
                    SpeedBean().apply {
                        this.name = "2.0"
                        this.speed = 2f
                        this.isSelect = this.speed == playSpeed.element
                    }
                )
                adapter.setNewData(list.element!!)
                // The tapped item becomes selected and all others are cleared. speedCallBack fires
                // only when the tapped item was not already selected, so tapping the current speed
                // does nothing.
                adapter.setOnItemClickListener { _, _, position ->
                    list.element?.forEachIndexed { index, speedBean ->
                        if (index == position) {
                            if (!speedBean.isSelect) {
                                speedBean.isSelect = true
                                speedCallBack.invoke(speedBean.speed)
                            }
                        } else {
                            speedBean.isSelect = false
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                // Scrolls to the last of the six chips, index 5, the "2.0" entry.
                rvSpeed.scrollToPosition(list.element!!.size - 1)
                // The accent colour is the default; the case for 0 below replaces it with grey.
                tvPlayTime.setTextColor(Color.parseColor("#FF01A6FE"))
                linPlayTime.setOnClickListener {
                    // The timer popup receives the speed and close-time values from when this
                    // popup opened, and its results go to PopCloseSpeedHandler wrapping the same
                    // onSpeed.
                    val speedWindow = PlaySpeetHelper.createSpeedPopup(
                        activity,
                        playSpeed.element, closeTime.element,
                        2,
                        PopCloseSpeedHandler(onSpeed)
                    )
                    // With isH set, the timer popup slides in from the right at 375dp wide and
                    // full height; otherwise it is shown at the bottom. In both cases this popup
                    // is dismissed afterwards.
                    if (isH.element) {
                        speedWindow.setAnimationStyle(R.style.right_in)
                        speedWindow.width = activity.dip(375)
                        speedWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
                        speedWindow.showAtLocationBg(viewRoot, Gravity.RIGHT or Gravity.TOP, 0, 0, 0.5f)
                    } else {
                        speedWindow.showBottom()
                    }
                    pop.dismiss()

                }

                //定时关闭
                when (closeTime.element) {
                    // A value of 0 shows "未设置" in grey, 1 to 3 show fixed texts, and any other
                    // value is treated as a running countdown.
                    0 -> {
                        tvPlayTime.setText("未设置")
                        tvPlayTime.setTextColor(Color.parseColor("#FF656A73"))
                    }

                    1 -> {
                        tvPlayTime.setText("播完本节后")
                    }

                    2 -> {
                        tvPlayTime.setText("播完2节后")
                    }

                    3 -> {
                        tvPlayTime.setText("播完2节后")
                    }

                    else -> {
                        // The remaining time is shown only when closeTimeCount is positive. For
                        // example, a count of 0 leaves the layout's text unchanged, but the
                        // observer is still added to VoiceManage.
                        val stopAfeterTime = VoiceManage.currentService()?.closeTimeCount.toLongOrZero()
                        if (stopAfeterTime > 0 && closeTime.element.toIntOrZero() > 0) {
                            tvPlayTime.setText(DateUtil.calculatTime(stopAfeterTime))
                        }
                        VoiceManage.addObserver(updateText.element)
                    }
                }

                //20音频 21视频
                PlaySpeetHelper.updateTextColor(tvPlayModeVideo, Color.parseColor("#FF656A73"))
                PlaySpeetHelper.updateTextColor(tvPlayModeVoice, Color.parseColor("#FF656A73"))
                // Mode 20 highlights the audio label; any other value highlights the video label.
                if (mode == 20) {
                    tvPlayModeVoice.setTextColor(Color.parseColor("#FF01A6FE"))
                } else {
                    tvPlayModeVideo.setTextColor(Color.parseColor("#FF01A6FE"))
                }
                //视频模式
                tvPlayModeVideo.setOnClickListener {
                    // Each mode label sends its code before recolouring both labels and closing
                    // the popup.
                    onSpeed.invoke(21, null)
                    tvPlayModeVideo.setTextColor(Color.parseColor("#FF01A6FE"))
                    tvPlayModeVoice.setTextColor(Color.parseColor("#FF656A73"))
                    pop.dismiss()
                }
                //音频模式
                tvPlayModeVoice.setOnClickListener {
                    onSpeed.invoke(20, null)
                    tvPlayModeVideo.setTextColor(Color.parseColor("#FF656A73"))
                    tvPlayModeVoice.setTextColor(Color.parseColor("#FF01A6FE"))
                    pop.dismiss()
                }
            }

        }
    }
}

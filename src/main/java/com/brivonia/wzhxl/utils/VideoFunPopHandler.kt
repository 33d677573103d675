/*
 * Fills in the video function popup each time it is shown and wires its clicks, reporting choices
 * to the caller through onSpeed as integer codes together with the popup's funLayout. invoke binds
 * the inflated view, then sets the play-mode toggle from voiceModel, the download row from
 * download, and the sleep-timer row from closetime plus the countdown held by the current
 * VoiceManage service. The companion helpers carry out each click: starting a download, toggling
 * the play mode, opening the timer popup, or dismissing. Constructor values are fixed when the
 * handler is built; clicks change only the views and send codes.
 */
package com.brivonia.wzhxl.utils

import android.graphics.Color
import android.view.View
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogVideoFunBinding
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.base.WanActivity
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewInVisible
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow

// Binds the video function popup content and wires its click handlers.
class VideoFunPopHandler(
    private val type: Int,
    private val onSpeed: (Int, View?) -> Any,
    private val context: WanActivity<*>,
    private val voiceModel: Int?,
    private val download: Int?,
    private val closetime: Int?,
    private val viewRoot: View?
) : (View?, BasePopupWindow) -> Unit {
    companion object {
        /**
         * Starts a download only when the current period allows downloads and is owned by the
         * user. Otherwise a toast names the check that failed. On success, the row switches to the
         * in-progress text with a count of "0" and the download icon hidden, and then code 0 is
         * sent.
         */
        private fun onDownloadClick(
            funBinding: DialogVideoFunBinding,
            onSpeed: (Int, View?) -> Any,
            context: WanActivity<*>,
            it: View?
        ) {
            val currentPeriod = VoiceManage.currentPeriod()
            if (currentPeriod?.canDownload.toBooleanNonNull()) {
                if (VoiceManage.currentPeriod()?.userOwn.toBooleanNonNull()) {
                    funBinding.downloadText.text = "下载中"
                    funBinding.downloadText.isSelected = true
                    funBinding.downloadNumberText.viewVisible()
                    funBinding.downloadNumberText.text = "0"
                    funBinding.downloadImage.viewInVisible()
                    onSpeed(0, funBinding.funLayout)
                } else {
                    context.toast("好听吗？购买后才可下载哦")
                }
            } else {
                context.toast("该课程不允许下载")
            }
        }

        /**
         * A selected toggle is the state invoke sets for voiceModel 20. A selected toggle sends 21
         * and shows the music icon with the label invoke uses for other modes. An unselected
         * toggle sends 20 and shows the video icon. The selection is then flipped, so the next
         * click sends the other code.
         */
        private fun onVoiceModeToggle(
            onSpeed: (Int, View?) -> Any,
            funBinding: DialogVideoFunBinding,
            it: View?
        ) {
            if (it?.isSelected == true) {
                onSpeed(21, funBinding.funLayout)
                funBinding.musicImage.setImageResource(R.mipmap.ic_video_music)
                funBinding.musicText.text = "音频模式"
            } else {
                onSpeed(20, funBinding.funLayout)
                funBinding.musicImage.setImageResource(R.mipmap.ic_video_video)
                funBinding.musicText.text = "视频模式"
            }
            // The flip happens after the branch, so the branch reads the state from before this
            // click. A null view takes the unselected branch and keeps no state.
            it?.isSelected = it?.isSelected != true
        }

        /**
         * Clicks on the background area and on funLayout only dismiss the popup.
         */
        private fun onCancelClick(
            speedPop: BasePopupWindow,
            it: View?
        ) {
            speedPop.dismiss()
        }

        private fun onBackClick(
            speedPop: BasePopupWindow,
            it: View?
        ) {
            speedPop.dismiss()
        }

        /**
         * Sends code 70, opens the sleep-timer popup with the given view, and then dismisses this
         * popup. invoke passes viewRoot as that view, not the popup's own view. The
         * VideoTimeSelectHandler receives the same callback, binding, mode and type, so a choice
         * made in the timer popup is reported through this popup's callback.
         */
        private fun onSettingClick(
            onSpeed: (Int, View?) -> Any,
            funBinding: DialogVideoFunBinding,
            view: View?,
            context: WanActivity<*>,
            closetime: Int?,
            speedPop: BasePopupWindow,
            voiceModel: Int?,
            type: Int,
            it: View?
        ) {
            onSpeed(70, funBinding.funLayout)
            PlaySpeetHelper.showVideoTimePopup(
                view,
                context,
                closetime,
                speedPop,
                VideoTimeSelectHandler(
                    onSpeed,
                    funBinding,
                    view,
                    context,
                    voiceModel,
                    type
                )
            )
            speedPop.dismiss()
        }

        private fun onOverlayClick(
            speedPop: BasePopupWindow,
            it: View?
        ) {
            speedPop.dismiss()
        }

        private fun onMaskClick(
            speedPop: BasePopupWindow,
            it: View?
        ) {
            speedPop.dismiss()
        }
    }

    override fun invoke(
        view: View?,
        speedPop: BasePopupWindow
    ) {
        // The animation style is set first. Everything else needs a non-null view and is skipped
        // when view is null.
        speedPop.animationStyle = R.style.center_in
        view?.let {
            val funBinding = DialogVideoFunBinding.bind(view)
            // The timer row is shown only when type is 0.
            funBinding.videoTimeContain.viewShow(type == 0)
            // Code -1 is sent once per showing, before any row state is set.
            onSpeed(-1, funBinding.funLayout)
            funBinding.downloadNumberText
                .cornerColor(
                    0,
                    view.context.dip(50),
                    view.context.dip(50),
                    view.context.dip(50),
                    view.context.dip(50),
                    view.context.dip(2),
                    context.colorRes(R.color.color_main)
                )
            funBinding.funLayout.layoutParams.width = view.context.dip(100)
            funBinding.funLayout.setPadding(0, view.context.dip(4), view.context.dip(4), 0)
            funBinding.funBackgroundView.layoutParams.width = view.context.dip(40)
            // voiceModel 20 starts the toggle selected with the video icon. Any other value, null
            // included, starts it unselected.
            when (voiceModel) {
                20 -> {
                    funBinding.musicImage.setImageResource(R.mipmap.ic_video_video)
                    funBinding.musicText.text = "视频模式"
                    funBinding.musicLayout.isSelected = true
                }

                else -> {
                    funBinding.musicImage.setImageResource(R.mipmap.ic_video_music)
                    funBinding.musicText.text = "音频模式"
                    funBinding.musicLayout.isSelected = false
                }
            }

            // Download value 1 shows the in-progress text with the current period's loadingPerent.
            // Value 2 shows the downloaded text with the complete image. Any other value shows the
            // plain download row. Only that last case gets a click listener, so a download that is
            // running or finished cannot be started again from this row.
            funBinding.downloadLayout.isSelected = false
            when (download) {
                1 -> {
                    funBinding.downloadText.text = "下载中"
                    funBinding.downloadLayout.isSelected = true
                    funBinding.downloadNumberText.text =
                        VoiceManage.currentPeriod()?.loadingPerent.getEmpty()
                    funBinding.downloadNumberText.viewVisible()
                    funBinding.downloadImage.viewInVisible()
                    funBinding.downloadCompleteImage.viewInVisible()
                }

                2 -> {
                    funBinding.downloadText.text = "已下载"
                    funBinding.downloadNumberText.viewGone()
                    funBinding.downloadImage.viewVisible()
                    funBinding.downloadCompleteImage.viewVisible()
                }

                else -> {
                    funBinding.downloadText.text = "下载"
                    funBinding.downloadNumberText.viewGone()
                    funBinding.downloadImage.viewVisible()
                    funBinding.downloadCompleteImage.viewGone()
                    funBinding.downloadLayout.setOnClickListener click@{
                        val openDownloadClick =
                            onDownloadClick(
                                funBinding,
                                onSpeed,
                                context,
                                it
                            )
                        openDownloadClick
                    }
                }
            }

            funBinding.funBackgroundView.gradient(
                Color.parseColor("#99060608"),
                Color.parseColor("#00060608"),
                180,
                Color.parseColor("#29060608")
            )
            funBinding.musicLayout.setOnClickListener click@{
                val toggleVM =
                    onVoiceModeToggle(
                        onSpeed,
                        funBinding,
                        it
                    )
                toggleVM
            }
            // closetime is compared with 0 directly, so a null closetime counts as set here: the
            // text is highlighted and the icon tinted. The countdown check below treats null as 0.
            funBinding.videoTimeText.isSelected = closetime != 0
            if (closetime != 0) {
                funBinding.videoTimeImage
                    .setColorFilter(view.colorRes(R.color.color_main))
            } else {
                funBinding.videoTimeImage.clearColorFilter()
            }

            // The countdown is written only when the service reports a positive count and
            // closetime is positive. For example, a count of 300 with closetime 5 shows
            // DateUtil.calculatTime(300).
            val countTime = VoiceManage.currentService()?.closeTimeCount.toLongOrZero()
            if (countTime > 0L && closetime.toIntOrZero() > 0) {
                funBinding.videoTimeText.text = DateUtil.calculatTime(countTime)
            }

            // closetime values 1 and 2 replace any countdown with a fixed label. With closetime 1
            // and a count of 300, the fixed label is what remains.
            when (closetime) {
                1 -> funBinding.videoTimeText.text = "播完本节后"
                2 -> funBinding.videoTimeText.text = "播完2节后"
            }

            funBinding.funBackgroundView.setOnClickListener(
                View.OnClickListener click@{
                    val cancelClick =
                        onCancelClick(
                            speedPop,
                            it
                        )
                    cancelClick
                }
            )
            funBinding.funLayout.setOnClickListener(
                View.OnClickListener click@{
                    val backClick =
                        onBackClick(
                            speedPop,
                            it
                        )
                    backClick
                }
            )
            // The timer popup receives viewRoot from the constructor instead of the view bound
            // here.
            funBinding.videoTimeLayout.setOnClickListener(
                View.OnClickListener click@{
                    val settingClick =
                        onSettingClick(
                            onSpeed,
                            funBinding,
                            viewRoot,
                            context,
                            closetime,
                            speedPop,
                            voiceModel,
                            type,
                            it
                        )
                    settingClick
                }
            )
            funBinding.funBackgroundView.setOnClickListener(
                View.OnClickListener click@{
                    val overlayClick =
                        onOverlayClick(
                            speedPop,
                            it
                        )
                    overlayClick
                }
            )
            funBinding.funLayout.setOnClickListener(
                View.OnClickListener click@{
                    val maskClick =
                        onMaskClick(
                            speedPop,
                            it
                        )
                    maskClick
                }
            )
        }
    }
}

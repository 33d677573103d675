/*
 * Shows one course period as video inside ObservationCourseActivity: on reload it moves the
 * activity's shared player view into its own container, builds a JsCallPlayBean from the current
 * period and either starts that period or resumes it through VoiceManage. The background colour
 * picked in onJsCallShare is kept in bgColor and reused by onTopBarVisibility, which switches
 * between a corner-rounded and a plain solid background. binding is set only in
 * onLoadSirViewCreated, so every view call is null-safe and does nothing before then. Watermarks
 * are applied through post so they run after layout.
 */
package com.brivonia.wzhxl.ui.main.consult.observation

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.FragmentCourseVideoBinding
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow
import com.melrenia.des.widget.views.TextureVideoViewOutlineProvider

/**
 *  视频详情
 */
class FragmentCourseVideo : FragmentCourse() {

    private val layoutId: Int = R.layout.fragment_course_video
    private var binding: FragmentCourseVideoBinding? = null
    /**
     * -1 is the ARGB int of Color.WHITE; initView calls onJsCallShare before onTopBarVisibility,
     * so the theme colour is set before it is first drawn.
     */
    private var bgColor = -1

    override fun onJsCallShare(jsCallShareBean: JsCallParamsBean?) {
        super.onJsCallShare(jsCallShareBean)
        if (RemarkPrefs.isNightMode) {
            // Night mode resolves night_bg through the icon's context and tints the icon white;
            // toIntOrZero handles the null result when binding is not bound yet.
            bgColor = toIntOrZero(binding?.imgVideoIcon?.let { colorRes(it, R.color.night_bg) })
            binding?.imgVideoIcon?.setColorFilter(Color.WHITE)
        } else {
            bgColor = Color.WHITE
            binding?.imgVideoIcon?.clearColorFilter()
        }
        // Follows the layout mode stored by onTopBarVisibility: two corner arguments get 6dp and
        // the other two 0, otherwise the whole view is one solid colour.
        if (canScroll) {
            binding?.linVideoBg?.cornerColor(
                bgColor,
                0,
                0,
                toIntOrZero(binding?.linVideoBg?.let { it.context.dip(6) }),
                toIntOrZero(binding?.linVideoBg?.let { it.context.dip(6) })
            )
        } else {
            binding?.linVideoBg?.toSolidColor(bgColor)
        }
    }

    override fun onLoadSirViewCreated(stateview: View?) {
        super.onLoadSirViewCreated(stateview)
        stateview?.let {
            binding = FragmentCourseVideoBinding.bind(it)
        }
    }

    fun getVideoContainer(): ViewGroup? = binding?.fraCourseObser

    override fun onFirstVisible() {
        super.onFirstVisible()
        onReload()
    }

    override fun onReload() {
        super.onReload()
        // Returns early when isPeriodChanged reports true, so nothing is attached, reparented or
        // played.
        if (isPeriodChanged()) {
            return
        }

        val videoView = (hostActivity as ObservationCourseActivity).getVideoPlayView()
        VoiceManage.attachView(videoView)

        val playBean = JsCallPlayBean().apply {
            courseId = currentPeriodBean?.courseId
            periodId = currentPeriodBean?.periodId
            periodBean = currentPeriodBean
            courseDetailBean = VoiceManage.currentCourseDetail()
            courseType = currentPeriodBean?.courseType
            isCheckLoad = jsCallPlayBean?.isCheckLoad.toBooleanNonNull()
            type = jsCallPlayBean?.type
            status = jsCallPlayBean?.status
            // mediaType 6 或 1 按视频处理
            isVideo = periodBean?.mediaType == 6 || periodBean?.mediaType == 1
        }

        // 判断当前播放的是否是本课程
        val playPeriodBean = VoiceManage.getCurrentPlayBean()
        // Compared with playBean.periodId below to choose between starting and resuming.
        val playPeriodId = playPeriodBean?.periodId

        if (hostActivity is ObservationCourseActivity) {
            val isFullScreen = hostActivity?.intent?.getBooleanExtra("fullscreen", false)
            // The flag is consumed: reset to false after reading, so only the first reload after
            // fullscreen skips moving the player.
            hostActivity?.intent?.putExtra("fullscreen", false)
            // The player is moved only into an empty container; it is detached from its old parent
            // first, because a View with a parent cannot be added to another ViewGroup.
            if (getVideoContainer()?.childCount == 0 && isFullScreen.toBooleanNonNull()
                    .not()
            ) {
                // 检测视频是有有父亲
                val videoView = (hostActivity as ObservationCourseActivity).getVideoPlayView()
                (videoView.parent as? ViewGroup)?.removeView(videoView)
                getVideoContainer()?.addView(videoView)
            }

            binding?.tvVideoName?.post { addNicknameWaterMarket() }
        }
        loadH5Page()

        // Example: player on period "A", this page "A", so setPause(false) resumes without
        // reloading; page "B" calls startPlay. Two null ids also count as equal and only resume.
        if (playPeriodId != playBean.periodId) {
            VoiceManage.startPlay(playBean)
        } else {
            VoiceManage.setPause(false)
        }
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun initView(view: View) {
        super.initView(view)
        headerView = binding?.conCourse
        scheduleHeaderRefresh()
        val arg = JsCallParamsBean()
        // onJsCallShare reads RemarkPrefs.isNightMode itself, so arg.type does not pick the theme
        // here.
        arg.type = RemarkPrefs.isNightMode.toInt()
        onJsCallShare(arg)
        onTopBarVisibility(true)

        binding?.tvVideoName?.text = currentPeriodBean?.title
    }

    override fun onTopBarVisibility(changeLayoutNew: Boolean) {
        // Stored so later theme changes in onJsCallShare draw the matching background shape.
        canScroll = changeLayoutNew
        LogUtils.logd("FragmentCourseVideo changeLayout $changeLayoutNew")
        val layoutParams: FrameLayout.LayoutParams = binding?.conCourse?.layoutParams
                as FrameLayout.LayoutParams
        var scrollCorner = toIntOrZero(
            binding?.conCourse?.let { it.context.dip(16) }
        )
        var radius = 0
        if (changeLayoutNew) {
            radius = 6
            binding?.linVideoBg?.cornerColor(
                bgColor,
                0,
                0,
                toIntOrZero(binding?.linVideoBg?.let { it.context.dip(6) }),
                toIntOrZero(binding?.linVideoBg?.let { it.context.dip(6) })
            )
        } else {
            binding?.linVideoBg?.toSolidColor(bgColor)
            // Non-scroll mode uses no side margins and an outline radius of 0; scroll mode uses
            // 16dp margins and a radius of 6 passed without dip conversion.
            scrollCorner = 0
        }
        layoutParams.leftMargin = scrollCorner
        layoutParams.rightMargin = scrollCorner
        binding?.conCourse?.outlineProvider = TextureVideoViewOutlineProvider(radius)
        binding?.conCourse?.clipToOutline = true
        binding?.conCourse?.layoutParams = layoutParams
        // Posted so the watermark is redrawn after the new margins and outline are laid out.
        binding?.conCourse?.post {
            refreshWaterMarket()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the fragment pauses; onReload resumes it when the same
        // period is still loaded.
        VoiceManage.pausePlay()
    }

    override fun onHideStateChanged(hide: Boolean) {
        super.onHideStateChanged(hide)
        binding?.conCourse?.viewShow(hide)
    }

    private fun refreshWaterMarket() {
        (hostActivity as ObservationCourseActivity).getVideoPlayView().waterMarket()
    }

    private fun addNicknameWaterMarket() {
        val videoView = (hostActivity as ObservationCourseActivity).getVideoPlayView()
        // Example: a cached nickname "abc" gives the watermark "@abc"; a missing user or nickname
        // goes through getEmpty.
        videoView.addWaterMarket(
            "@" + UserInfoCache.getCachedUser()?.nickname.getEmpty()
        )
    }
}

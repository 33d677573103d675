package com.brivonia.wzhxl.ui.healthy

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityHealthyBinding
import com.brivonia.wzhxl.ui.main.consult.detail.ConsultPresenter
import com.brivonia.wzhxl.ui.main.consult.detail.CourseDetailView
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.getFOREGROUND_SERVICE
import com.melrenia.des.utils.setPlayTimeText
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.brivonia.wzhxl.model.VoiceDetailBean
import java.util.Observable
import java.util.Observer

/**
 * Healthy practice player: plays the period handed in under key_default_play through the shared
 * audio service, with play/pause, speed and the elapsed time.
 */
@Route(path = "/main/HealtyPlay")
class HealthyPlayActivity : WzhActivity<ConsultPresenter>(), CourseDetailView, Observer {

    override fun getLayout(): Int = R.layout.activity_healthy

    /** The layout has its own title bar, as the course players' have. */
    override fun hasTitleBar() = false

    var binding: ActivityHealthyBinding? = null
        private set

    private val playBean: JsCallPlayBean? by lazy { intent.getParcelableExtra("key_default_play") }

    override fun initPresenter(): ConsultPresenter = ConsultPresenter(this)

    override fun bindView(view: View) {
        binding = ActivityHealthyBinding.bind(view)
    }

    override fun initViewAndData() {
        binding?.imgMsgBack?.setOnClickListener { finish() }
        binding?.tvHealthyTitle?.text = playBean?.periodBean?.title
        VoiceManage.addObserver(this)
        // As the course detail screen: a period not playing yet starts through the shared service;
        // the playing one is shown as it plays, its time and ring asked of the service.
        if (VoiceManage.isDifferentPlay(playBean?.periodId)) {
            getFOREGROUND_SERVICE(this) { VoiceManage.startPlay(playBean) }
        } else {
            showLastPlay(VoiceManage.currentCourseDetail(), VoiceManage.currentPeriod(), false)
            VoiceManage.currentService()?.sendPlayState()
        }
        binding?.tvHealthyPlay?.setOnClickListener {
            VoiceManage.setPause(VoiceManage.isPlaying())
            refresh()
        }
        binding?.tvHealthySpeet?.setOnClickListener {
            val speeds = listOf(1.0f, 1.25f, 1.5f, 2.0f, 0.5f, 0.75f)
            val next = speeds[(speeds.indexOf(VoiceManage.getPlaySpeed()) + 1) % speeds.size]
            VoiceManage.setPlaySpeed(next)
            refresh()
        }
        refresh()
    }

    private fun refresh() {
        binding?.tvHealthyPlay?.isSelected = VoiceManage.isPlaying()
        binding?.tvHealthySpeet?.text = "${VoiceManage.getPlaySpeed()}X"
    }

    override fun showLastPlay(it: CourseDetailBean?, lastPlay: PeriodBean?, byBuy: Boolean) {
        (lastPlay?.title ?: it?.name)?.let { title -> binding?.tvHealthyTitle?.text = title }
    }

    override fun showPeriodList(it: CourseDetailBean?, periodId: PeriodBean?, list: List<PeriodBean>?) {
        binding?.tvHealthyTitle?.text = periodId?.title ?: it?.name
    }

    override fun update(o: Observable?, arg: Any?) {
        runOnUiThread {
            // The service names the period it loaded, the one it plays and the time played.
            val event = arg as? MessageEvent
            (event?.msg as? VoiceDetailBean)?.takeIf { event.what == MessageEvent.MSG_OB_PLAY_DETAIL }?.let { showPeriodList(it.courseDetailBean, it.periodBean, it.list) }
            (event?.msg as? VoiceSuccessBean)?.takeIf { event.what == MessageEvent.MSG_OB_PLAY_SCCESS }?.let { showLastPlay(it.courseDetailBean, it.lastPlay, false) }
            (event?.msg as? VoiceStateBean)?.takeIf { event.what == MessageEvent.MSG_OB_PLAY_STATE }?.let { showPlayProgress(it.playtime.toLongOrZero(), it.duration.toLongOrZero(), it.playStatePlaying.toIntOrZero()) }
            refresh()
        }
    }

    /** The time played over the duration, and the ring (only while prepared, playing or paused), as the course detail screen shows them. */
    private fun showPlayProgress(playTime: Long, duration: Long, state: Int) {
        setPlayTimeText(playTime, duration.coerceAtLeast(1L), binding?.tvPlayTime)
        if (state !in 2..4) return
        binding?.circularSeekBar?.max = duration.toFloat()
        binding?.circularSeekBar?.progress = playTime.toFloat()
    }

    override fun onDestroy() {
        VoiceManage.removeObserver(this)
        super.onDestroy()
    }
}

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
import java.util.Observable
import java.util.Observer

/**
 * Healthy practice player: plays the period handed in under key_default_play through the shared
 * audio service, with play/pause, speed and the elapsed time.
 */
@Route(path = "/main/HealtyPlay")
class HealthyPlayActivity : WzhActivity<ConsultPresenter>(), CourseDetailView, Observer {

    override fun getLayout(): Int = R.layout.activity_healthy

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
        if (VoiceManage.isDifferentPlay(playBean?.periodId)) VoiceManage.playCourse(this, playBean)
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
        binding?.tvHealthyTitle?.text = lastPlay?.title ?: it?.name
    }

    override fun showPeriodList(it: CourseDetailBean?, periodId: PeriodBean?, list: List<PeriodBean>?) {
        binding?.tvHealthyTitle?.text = periodId?.title ?: it?.name
    }

    override fun update(o: Observable?, arg: Any?) {
        runOnUiThread { refresh() }
    }

    override fun onDestroy() {
        VoiceManage.removeObserver(this)
        super.onDestroy()
    }
}

/*
 * Runs two independent local network probes and shows their readings as text, and also stores a
 * two-way video quality choice. In initViewAndData, an Agora RtcEngine starts a last-mile probe
 * for both directions. Its quality callback fills line one. Its probe result builds a full uplink
 * and downlink report, shows it, uploads it with UpLogHelper, and stops the probe. An AliRtcEngine
 * probe is started last and fills line two with its first known reading, then stops. The engine
 * callbacks update views only through runOnUiThread. onDestroy restores the audio mode captured at
 * start and tears down both engines.
 */
package com.brivonia.wzhxl.module_chat.video

import android.graphics.Color
import android.media.AudioManager
import android.view.View

import com.brivonia.wzhxl.module_chat.R

import com.alibaba.android.arouter.facade.annotation.Route
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineEventListener
import com.brivonia.wzhxl.module_chat.databinding.ActivityNetworkBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.spf

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine

@Route(path = "/chat/NetWork")
class RtcNetWordActivity : SampleActivity() {

    /**
     * Assigned only in bindView; every view write goes through safe calls, so updates made while
     * it is null do nothing.
     */
    var binding: ActivityNetworkBinding? = null
        private set
    var rtcEngine: RtcEngine? = null
        private set
    /**
     * Captured in initViewAndData and put back in onDestroy; if onDestroy runs before
     * initViewAndData, MODE_NORMAL is restored.
     */
    private var savedAudioMode: Int = AudioManager.MODE_NORMAL
    private var active = true
    private var aliRtcEngine: AliRtcEngine? = null

    // Second probe source: Alivc network quality test, result shown in the second line
    private fun startNetworkQualityProbe() {
        // Uses the application context rather than the activity as the engine's context.
        aliRtcEngine = AliRtcEngine.getInstance(BaseApplication.Companion.context).apply {
            setRtcEngineEventListener(object : AliRtcEngineEventListener() {
                override fun onNetworkQualityProbeTest(result: AliRtcEngine.AliRtcNetworkQuality?) {
                    // Unknown readings are skipped, so the probe keeps running until a known
                    // quality arrives.
                    if (result != AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkUnknow) {
                        val quality = result?.value
                        LogUtils.logd("onOccurError $result")
                        quality?.let {
                            // Alivc quality values are one lower than the scale used by getQualityText
                            val text = getQualityText(it + 1)
                            runOnUiThread {
                                showLineTwoStatus(
                                    this@RtcNetWordActivity,
                                    text,
                                )
                            }
                            // Stopping here makes line two show a single reading instead of a
                            // changing one.
                            stopNetworkQualityProbeTest()
                        }
                    }
                }

                override fun onOccurError(errorCode: Int, errMessage: String?) {
                    super.onOccurError(errorCode, errMessage)
                    LogUtils.logd("onOccurError $errorCode  $errMessage")
                }

                // Reaches the views through the explicit activity parameter because this runs
                // inside the anonymous listener.
                private fun showLineTwoStatus(activity: RtcNetWordActivity, status: String) {
                    activity.binding?.tvSource2?.text = "来源2：本地网络状况：${status}。"
                }
            })
            // Started after the listener is registered, so results have somewhere to go.
            startNetworkQualityProbeTest()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_network
    }

    override fun initViewAndData() {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        savedAudioMode = audioManager.mode

        mTitleBar?.setTitle("视频通话质量检测")
        // These waiting texts stay visible until the matching callback replaces them.
        binding?.tvSource1?.text = "来源1：本地网络状况：正在检测，请稍候"
        binding?.tvSource2?.text = "来源2：本地网络状况：正在检测，请稍候"
        binding?.tvProbeResult?.text = "正在检测上下行质量，请稍候"

        rtcEngine = RtcEngine.create(
            this,
            "YOUR_AGORA_APP_ID",
            object : IRtcEngineEventHandler() {
                override fun onLastmileQuality(quality: Int) {
                    super.onLastmileQuality(quality)
                    // Agora's quality value goes into getQualityText without the +1 shift used for
                    // the Alivc value.
                    val text = getQualityText(quality)
                    runOnUiThread { showLineOneStatus(this@RtcNetWordActivity, text) }
                }

                override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
                    super.onLastmileProbeResult(result)
                    val info = buildString {
                        append("来源1：")
                        appendLine()
                        append(
                            when (result?.state?.toInt()) {
                                1 -> "质量探测结果:本次网络质量探测是完整的"
                                2 -> "质量探测结果:本次网络质量探测未进行带宽预测，因此结果不完整。一个可能的原因是测试资源暂时受限"
                                3 -> "质量探测结果:未进行网络质量探测。一个可能的原因是网络连接中断"
                                else -> ""
                            }
                        )
                        appendLine()
                        // With a null result, Kotlin's string templates print the text null for
                        // every field.
                        append("网络往返时延:${result?.rtt}")
                        appendLine()
                        appendLine()
                        append("网络下行报告:")
                        appendLine()
                        append("可用网络带宽预计:${result?.downlinkReport?.availableBandwidth}bps")
                        appendLine()
                        append("网络抖动:${result?.downlinkReport?.jitter}毫秒")
                        appendLine()
                        append("丢包率:${result?.downlinkReport?.packetLossRate}")
                        appendLine()
                        appendLine()
                        append("网络上行报告:")
                        appendLine()
                        append("可用网络带宽预计:${result?.uplinkReport?.availableBandwidth}bps")
                        appendLine()
                        append("网络抖动:${result?.uplinkReport?.jitter}毫秒")
                        appendLine()
                        append("丢包率:${result?.uplinkReport?.packetLossRate}")
                        appendLine()
                        appendLine()
                        append("网络检测已完成。")
                    }
                    runOnUiThread { showSummary(this@RtcNetWordActivity, info) }
                    // The uploaded content puts line one's current text in front of the full
                    // report.
                    UpLogHelper.reportLeakHot(
                        title = "视频通话质量检测报告",
                        code = "1005",
                        content = "${binding?.tvSource1?.text}$info",
                    )
                    // Stops the probe after the first full result, so only one report is shown and
                    // uploaded.
                    rtcEngine?.stopLastmileProbeTest()
                }

                private fun showLineOneStatus(activity: RtcNetWordActivity, status: String) {
                    activity.binding?.tvSource1?.text = "来源1：本地网络状况：${status}。"
                }

                private fun showSummary(activity: RtcNetWordActivity, status: String) {
                    activity.binding?.tvProbeResult?.text = status
                }

                override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
                    super.onNetworkQuality(uid, txQuality, rxQuality)
                }
            },
        )

        // Probes both directions, each expecting 100000 bps.
        val config = NetworkProbeConfig().apply {
            probeUplink = true
            probeDownlink = true
            expectedUplinkBitrate = 100000
            expectedDownlinkBitrate = 100000
        }
        rtcEngine?.startLastmileProbeTest(config)
        // Restores the saved selection; with nothing stored, the default of 0 highlights
        // tvVideoQuality0.
        updateQualityHighlight(
            spf.getInt(
                "spf_video_qua",
                0,
            ),
        )
        binding?.tvVideoQuality1?.setOnClickListener {
            // commit() writes synchronously before the highlight is redrawn.
            spf.putInt("spf_video_qua", 1).commit()
            updateQualityHighlight(1)
        }
        binding?.tvVideoQuality0?.setOnClickListener {
            spf.putInt("spf_video_qua", 0).commit()
            updateQualityHighlight(0)
        }
        startNetworkQualityProbe()
    }

    /**
     * Maps 1 (best) to 5 (very poor); any other value, including 0 and 6, gets the "cannot
     * communicate" text.
     */
    private fun getQualityText(quality: Int): String {
        return when (quality) {
            1 -> "网络质量极好，沟通顺畅"
            2 -> "网络质量较好，正常沟通"
            3 -> "网络质量一般，不影响沟通"
            4 -> "网络质量一般勉强，能沟通但不顺畅"
            5 -> "网络质量非常差，基本不能沟通"
            else -> "完全无法沟通"
        }
    }

    /**
     * Resets both options to white, then grays the chosen one; any nonzero value is treated as
     * option 1.
     */
    fun updateQualityHighlight(quality: Int) {
        binding?.tvVideoQuality1?.solidColor(Color.WHITE)
        binding?.tvVideoQuality0?.solidColor(Color.WHITE)
        if (quality == 0) {
            binding?.tvVideoQuality0?.solidColor(Color.GRAY)
        } else {
            binding?.tvVideoQuality1?.solidColor(Color.GRAY)
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityNetworkBinding.bind(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Puts back the audio mode read at start.
        audioManager.setMode(savedAudioMode)
        rtcEngine?.stopLastmileProbeTest()
        // The reference is cleared before the static destroy, so later callbacks that reach
        // rtcEngine?.stopLastmileProbeTest() do nothing.
        rtcEngine = null
        // Static call that destroys the engine instance created by RtcEngine.create.
        RtcEngine.destroy()
        aliRtcEngine?.stopNetworkQualityProbeTest()
        // The listener is detached before destroy so no callback reaches this activity afterwards.
        aliRtcEngine?.setRtcEngineEventListener(null)
        aliRtcEngine?.destroy()
        aliRtcEngine = null
    }
}

/*
 * Combines three results (live info, an IM token and a list of interaction entries) into the live
 * info result. It changes that result's data in place and returns the same object. The pull-line
 * list and the fill-option list are attached to the data first, so the entries added later appear
 * on the bean. Each entry comes from presenter.createPullUrlBean, and a null return is skipped.
 * Besides the bean, it writes the live code into the shared ManageIm.roomState.chatRoomId.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.im.ManageIm
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.common.model.LiveMarketingConfigBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.LivePullUrlBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.toBooleanNonNull
import java.util.UUID

/**
 * 处理 "直播配置 + token + 连麦线路" 合流, 并生成拉流线路与画面填充选项。
 */
internal class LiveConfigAssembler(
    private val liveConfigId: String,
    private val presenter: LivePresenter,
) : Function3<BaseResult<LiveinfoBean>,
        BaseResult<String>,
        BaseResult<MutableList<LiveInteractionBean>>,
        BaseResult<LiveinfoBean>> {
    /**
     * When liveInfo.data is null, every ?. write below does nothing, yet createPullUrlBean is
     * still called with null data; the input object is returned either way.
     */
    override fun invoke(
        liveInfo: BaseResult<LiveinfoBean>,
        tokenString: BaseResult<String>,
        liveInterction: BaseResult<MutableList<LiveInteractionBean>>,
    ): BaseResult<LiveinfoBean> {
        LogUtils.logd("getLiveConfig getLiveInfo 1")
        liveInfo.data?.liveConfigId = liveConfigId
        liveInfo.data?.liveInteractionBean = liveInterction.data
        // This runs even when data is null, and then chatRoomId becomes null.
        ManageIm.roomState.chatRoomId = liveInfo.data?.liveCode
        // A null or empty token leaves any ImToken already on the bean unchanged.
        if (!tokenString.data.isNullOrEmpty()) {
            liveInfo.data?.ImToken = tokenString.data
        }
        val listLine = arrayListOf<LivePullUrlBean>()
        val listFill = arrayListOf<LivePullUrlBean>()
        liveInfo.data?.listLine = listLine
        liveInfo.data?.listFill = listFill
        // Always replaced with a fresh empty list, discarding any earlier value.
        liveInfo.data?.waitLotteryDetails = arrayListOf()
        // Parsed from the marketingConfig string; the result is null when that string is null.
        liveInfo.data?.liveMarketingConfig = liveInfo.data?.marketingConfig?.fromJson(
            LiveMarketingConfigBean::class.java
        )
        // Runs only for service type "1" when openInteraction does not read as true; lecturers
        // with a null or empty userKey get a random UUID string, and existing keys are kept.
        if (liveInfo.data?.liveServiceType == "1" && !liveInfo.data?.openInteraction.toBooleanNonNull()) {
            // 讲师缺少 userKey 时补一个随机值
            liveInfo.data?.liveLecturerList?.forEach {
                if (it.userKey.isNullOrEmpty()) {
                    it.userKey = UUID.randomUUID().toString()
                }
            }
        }
        // Service type "1" selects the RTMP variants, and any other value, null included, selects
        // WEBRTC; both branches add the same five qualities in the same order, from audio-only to
        // original.
        if (liveInfo.data?.liveServiceType == "1") {
            presenter.createPullUrlBean(
                liveInfo.data, "RTMP_vd_纯音频", "纯音频"
            )?.let { listLine.add(it) }
            presenter.createPullUrlBean(
                liveInfo.data, "RTMP_ld_流畅", "流畅"
            )?.let { listLine.add(it) }
            presenter.createPullUrlBean(
                liveInfo.data, "RTMP_sd_标清", "标清"
            )?.let { listLine.add(it) }
            presenter.createPullUrlBean(
                liveInfo.data, "RTMP_hd_高清", "高清"
            )?.let { listLine.add(it) }
            // Original quality is the preselected line; if createPullUrlBean returns null for it,
            // no line is marked selected.
            presenter.createPullUrlBean(
                liveInfo.data, "RTMP_op_原画质", "原画"
            )?.apply {
                isSelect = true
            }?.let { listLine.add(it) }
        } else {
            presenter.createPullUrlBean(
                liveInfo.data, "WEBRTC_vd_纯音频", "纯音频"
            )?.let { listLine.add(it) }
            presenter.createPullUrlBean(
                liveInfo.data, "WEBRTC_ld_流畅", "流畅"
            )?.let { listLine.add(it) }
            presenter.createPullUrlBean(
                liveInfo.data, "WEBRTC_sd_标清", "标清"
            )?.let { listLine.add(it) }
            presenter.createPullUrlBean(
                liveInfo.data, "WEBRTC_hd_高清", "高清"
            )?.let { listLine.add(it) }
            presenter.createPullUrlBean(
                liveInfo.data, "WEBRTC_op_原画质", "原画"
            )?.apply {
                isSelect = true
            }?.let { listLine.add(it) }
        }
        // Fill options are built only when there is at least one lecturer; otherwise listFill
        // stays empty but is still attached.
        if (!liveInfo.data?.liveLecturerList.isNullOrEmpty()) {
            // The "自动" option is preselected and keeps whatever isFill value createPullUrlBean
            // gave it, while "适应" sets isFill false and "填充" sets it true.
            presenter.createPullUrlBean(
                liveInfo.data, null, "自动"
            )?.apply {
                isSelect = true
            }?.let { listFill.add(it) }
            presenter.createPullUrlBean(
                liveInfo.data, null, "适应"
            )?.apply {
                isFill = false
            }?.let { listFill.add(it) }
            presenter.createPullUrlBean(
                liveInfo.data, null, "填充"
            )?.apply {
                isFill = true
            }?.let { listFill.add(it) }
        }
        return liveInfo
    }
}

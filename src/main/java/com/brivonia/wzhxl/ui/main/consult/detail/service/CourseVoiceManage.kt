/*
 * Drives playback of a course's periods from one shared object. getDetail sends a request to
 * ConsultPresenter, which is built with this object as its view. The showLastPlay and
 * showPeriodList view callbacks store the detail, period list and current period they receive, and
 * broadcast them through VoiceManage's notifier. update turns incoming message events into
 * selecting, stepping, downloading, finishing or restarting playback. Stepping and downloading
 * return early until showPeriodList has filled periodList and courseDetail.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.VoiceDetailBean
import com.brivonia.wzhxl.ui.main.buy.VideoPlayEventNotifier
import com.brivonia.wzhxl.ui.main.consult.detail.ConsultPresenter
import com.brivonia.wzhxl.ui.main.consult.detail.CourseDetailView
import com.brivonia.wzhxl.utils.isVideoDownloaded
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.JsPeriodAppContextBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.NetUtil
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.disposables.Disposable
import java.util.Observable
import java.util.Observer

/**
 * 播放声音管理类
 */
object CourseVoiceManage : Observer, CourseDetailView {
    /**
     * Set only by showPeriodList; playAdjacent returns at once while it is null or empty.
     */
    private var periodList: List<PeriodBean>? = null
    /**
     * Recomputed in showPeriodList; update checks both flags before stepping and shows a toast
     * when one is false.
     */
    private var canPlayPrevious = false
    private var canPlayNext = false

    //当前课程信息
    private var currentPeriod: PeriodBean? = null

    //课程详情信息
    private var courseDetail: CourseDetailBean? = null
    /**
     * Replaced by each getDetail call; playPeriod builds it from courseDetail's ids only while it
     * is null.
     */
    private var playBean: JsCallPlayBean? = null
    private var savedPeriod: PeriodBean? = null
    private var observable: VideoPlayEventNotifier = VideoPlayEventNotifier()
    /**
     * Built on first use with this object as its view.
     */
    private val mPresenter by lazy { ConsultPresenter(this) }

    val periodBeanList: List<PeriodBean>?
        get() = periodList

    fun getCourseDetail(): CourseDetailBean? = courseDetail

    fun getPresenter(): ConsultPresenter = mPresenter

    fun addObserver(observer: Observer?) {
        observer?.apply { getObservable()?.addObserver(this) }

    }

    fun removeObserver(observer: Observer) {
        getObservable()?.apply { deleteObserver(observer) }
    }

    fun getObservable(): VideoPlayEventNotifier {
        return observable
    }

    /**
     * Prepares playBean for the period, publishes a zeroed play state, then reloads via getDetail
     * with byBuy false; currentPeriod is not changed here.
     */
    fun playPeriod(newOne: PeriodBean, isNewOne: Boolean) {
        // Course ids are copied only when the bean is first made, and they stay null if
        // courseDetail is null at that moment.
        if (playBean == null) {
            playBean = JsCallPlayBean()
            playBean?.courseId = courseDetail?.detailid
            playBean?.courseType = courseDetail?.courseType
            playBean?.packageId = courseDetail?.packageId
            playBean?.dailyId = courseDetail?.dailyId
        }
        playBean?.periodId = newOne.periodId
        // With a course detail attached, the period comes from the local store, looked up by id.
        if (playBean?.courseDetailBean != null) {
             playBean?.periodBean = buildPeriodBean(newOne)
        }

        //管理章节
        newOne.periodId?.let {
            if (it == savedPeriod?.periodId) {
                if (!toBooleanNonNull(playBean?.isCheckLoad)) {
                    playBean?.periodBean = savedPeriod
                }
            }
        }

        // A placeholder progress of 0 out of a duration of 1 resets listeners before the new
        // period loads.
        VoiceManage.getNotifier()
                .sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_STATE,
                        VoiceStateBean().apply {
                            playtime = 0
                            duration=1
                            playStatePlaying=2
                        }))
        getDetail(playBean, isNewOne, false)
    }

    private fun buildPeriodBean(periodBean: PeriodBean?): PeriodBean? {
        return LocalCourseStore.findLocalPeriodBean(periodBean?.periodId)
    }

    /**
     * Steps one period from currentPeriod, which is found in the list by equality: going next from
     * index 2 of 5 reaches index 3, and the last or first index stops it. Periods with duration 0
     * are skipped by making them current and recursing, and so are undownloaded periods in offline
     * mode. The player is already stopped by then, so running off the end leaves it stopped.
     */
    fun playAdjacent(next: Boolean) {
        if (periodList == null || currentPeriod == null || periodList?.isEmpty() == true) {
            return
        }
        // A currentPeriod not in the list gives -1 and nothing happens.
        var index = periodList?.indexOf(currentPeriod)
        if (index!! >= 0) {
            if (next) {
                if (index == periodList!!.size - 1) {
                    return
                }
                index++
            } else {
                if (index!! <= 0) {
                    return
                }
                index--
            }
            val newOne = periodList!![index]
            VoiceManage.stopPlayer()

            if (newOne.duration == 0L) {//无效的章节
                currentPeriod = newOne
                playAdjacent(next)
                return
            }
            // Offline mode plays only downloaded periods not marked isDownByBack; passing !next as
            // isNewOne makes only backward steps send the loading event.
            if (playBean?.courseDetailBean != null && toBooleanNonNull(playBean?.isCheckLoad)) {
                if (newOne.isVideoDownloaded() && (!toBooleanNonNull(newOne.isDownByBack))) {
                    //newOne已下载
                    playPeriod(newOne, !next)
                } else {
                    currentPeriod = newOne
                    playAdjacent(next)
                }
            } else {
                playPeriod(newOne, !next)
            }
        }
    }

    /**
     * Queues a download only if canDownload is positive, the device is on Wi-Fi or is4GDownLoad is
     * true, and both courseDetail and newOne exist.
     */
    fun downloadPeriodIfAllowed(newOne: PeriodBean?, is4GDownLoad: Boolean) {
        if (toIntOrZero(courseDetail?.canDownload) <= 0) {
            return
        }
        if (!NetUtil.isWifi(BaseApplication.getApplication()) && (!is4GDownLoad)) {
            return
        }

        if (courseDetail == null) {
            return
        }
        if (newOne == null) {
            return
        }
        //这里直接下载一个
        newOne?.apply {
            // Skipped when this period already has a download entry, so repeats are not queued
            // twice.
            if (ManagePeroidDownload.findDownloadingBean(this) == null) {
                ManagePeroidDownload.enqueueDownload(newOne, newOne.position, courseDetail)
            }
        }
    }


    /**
     * 播放课程
     */
    fun getDetail(jsCallPlayBean: JsCallPlayBean?, isNewOne: Boolean = false,
                  byBuy: Boolean = false, retry: Int = 0) {
        playBean = jsCallPlayBean
        // playType stays 2 only when byBuy is true; otherwise it becomes 4 below.
        VoiceManage.currentService()?.playType = 2

        if (isNewOne) {
            VoiceManage.getNotifier().sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_LOADING))
        }
        if (!byBuy) {
            VoiceManage.currentService()?.playType = 4
        }
        getObservable().sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_NET_MANAGE))
        // The fourth argument is always 0 here; success is not handled in this lambda.
        getPresenter().getDeatil(jsCallPlayBean, isNewOne,
                byBuy, 0, retry) { detail, lastPlay, toWXBack ->
            if (detail == null && lastPlay == null) {
                // The load failed (neither a detail nor a last-played period): the loading shown
                // above is closed and the failure logged.
                VoiceManage.getNotifier().sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_LOADING, false))
                UpLogHelper.appLog("播放音频获取接口出错2：\n ${toJson(jsCallPlayBean)}", "3001", toWXBack)
            }
        }
    }

    /**
     * With byBuy false, lastPlay becomes current and gets an appContext if it lacks one; playBean
     * may then be saved, and lastPlay is sent to this object's listeners. The success event goes
     * out either way.
     */
    override fun showLastPlay(detail: CourseDetailBean?, lastPlay: PeriodBean?, byBuy: Boolean) {
        if (!byBuy) {
            currentPeriod = lastPlay
            if (currentPeriod?.appContext == null) {
                currentPeriod?.appContext = JsPeriodAppContextBean()
            }
            if (!toBooleanNonNull(playBean?.isVideo)
                    && toBooleanNonNull(detail?.isStart)) {
                // Saved as JSON under spf_voice_location for non-video plays of a started course,
                // except businessType 35; a null playBean takes the run branch and is still saved.
                playBean?.apply {
                    if (businessType != 35) {
                        spf.putString("spf_voice_location",
                                toJson(playBean)
                        ).commit()
                    }
                } ?: run {
                    spf.putString("spf_voice_location",
                            toJson(playBean)
                    ).commit()
                }

            }
            getObservable().sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_START_ALI, lastPlay))
        }
        VoiceManage.getNotifier().sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_SCCESS, VoiceSuccessBean().apply {
            this.courseDetailBean = detail
            this.lastPlay = lastPlay
            this.byBuy = byBuy
        }))

    }

    /**
     * Stores the loaded state and recomputes the step flags; VoiceManage's current play bean takes
     * lastPlay's periodId, which is null if lastPlay is null.
     */
    override fun showPeriodList(detailBean: CourseDetailBean?, lastPlay: PeriodBean?,
                                periodBeans: List<PeriodBean>?) {
        VoiceManage.getCurrentPlayBean()?.apply {
            periodId = lastPlay?.periodId
        }

        currentPeriod = lastPlay
        this.courseDetail = detailBean

        // An empty detail courseType is filled from playBean, otherwise playBean takes the
        // detail's; with no detail nothing changes.
        if (courseDetail == null || courseDetail?.courseType.isNullOrEmpty()) {
            courseDetail?.let { it.courseType = playBean?.courseType }
        } else {
            playBean?.let { it.courseType = courseDetail?.courseType }
        }

        this.periodList = periodBeans
        // 章节列表请求成功
        VoiceManage.getNotifier().sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_DETAIL, VoiceDetailBean().apply {
            this.courseDetailBean = detailBean
            this.periodBean = lastPlay
            this.list = periodBeans
        }))

        // One period disables both ways; otherwise position 3 of sizeTotal 5 enables both,
        // position 5 disables next and position 1 disables previous.
        if (toIntOrZero(periodList?.size) == 1) {
            canPlayPrevious = false
            canPlayNext = false
        } else {
            canPlayNext = (lastPlay?.position != lastPlay?.sizeTotal)
            canPlayPrevious = !(lastPlay?.position == 1)
        }


    }

    /**
     * In the select and next cases msg is cast without a check, so a wrong type throws.
     */
    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            is MessageEvent -> when (arg.what) {
                MessageEvent.MSG_OB_PLAY_TO_DOWN -> if (arg.msg is PeriodBean) {
                    (arg.msg as PeriodBean).apply { downloadPeriodIfAllowed(this, this.is4GDownLoad) }
                }
                MessageEvent.MSG_OB_PLAY_BY_SELECT -> playPeriod(arg.msg as PeriodBean, true)//播放指定章节
                // msg true steps forward, false steps back; this local arg shadows the event.
                MessageEvent.MSG_OB_PLAY_TO_NEXT -> {
                    val arg = arg.msg as Boolean
                    if (arg) {
                        if (canPlayNext) {
                            playAdjacent(arg)
                        } else
                            toast(BaseApplication.getApplication().getString(R.string.toast_play_nonext))
                    } else {
                        if (canPlayPrevious) {
                            playAdjacent(arg)
                        } else
                            toast(BaseApplication.getApplication().getString(R.string.toast_play_noback))
                    }
                }
                // Only a current play bean with businessType 35 reacts: the task is finished, its
                // jumpUrl, if any, opens in the top activity, and the player is released.
                MessageEvent.MSG_OB_PLAY_COMPLET -> {
                    VoiceManage.getCurrentPlayBean()?.let {
                        if (it.businessType != null && it.businessType == 35) {
                            getPresenter().finishTask()

                            if (VoiceManage.getCurrentPlayBean()?.businessType != null
                                    && VoiceManage.getCurrentPlayBean()?.businessType == 35) {
                                VoiceManage.getCurrentPlayBean()?.jumpUrl?.let {
                                    it.jumpUrlWeb(AppManager.topActivity())
                                }
                            }

                            VoiceManage.currentService()?.releasePlayer()
                        }

                    }

                }
                // Reloads the current play bean with its own isNewOne, isByBuy and retry values.
                MessageEvent.MSG_OB_PLAY_START -> {
                    VoiceManage.getCurrentPlayBean()?.apply {
                        getDetail(this, isNewOne, isByBuy, retry)
                    }
                }
            }
        }
    }

    /**
     * Apart from toast, these view callbacks have empty bodies, so presenter requests for loading,
     * refresh, login or state views do nothing here.
     */
    override fun addDisposable(subscription: Disposable) {

    }

    override fun showLoading(content: String) {
    }

    override fun loginAgain() {
    }

    override fun toast(content: String) {
        ToastDialog.show(content)
    }

    override fun dismissLoading() {
    }

    override fun dismissPullRefreshing() {
    }

    override fun showPullRefreshing() {
    }

    override fun dispose() {
    }

    override fun showUpdate(e: BaseResult<*>) {
    }

    override fun showStateView(code: String?, message: String?) {
    }
}

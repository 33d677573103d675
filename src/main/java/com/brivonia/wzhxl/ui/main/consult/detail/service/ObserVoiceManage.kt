/*
 * Runs course audio playback as one shared object. update() receives MessageEvents and turns them
 * into replay, list selection, next/previous or download actions, which end in startPlay.
 * startPlay either asks ConsultPresenter for a fresh play URL or plays an already downloaded
 * period from LocalCourseStore. The object is also the presenter's CourseDetailView, so results
 * come back through showPeriodList and showLastPlay. Those two store the course detail, period
 * list, current period and next/previous flags that playAdjacent and the MSG_OB_PLAY_TO_NEXT
 * handling rely on, so they must run before navigation can do anything.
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
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.NetUtil
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import io.reactivex.disposables.Disposable
import java.util.Observable
import java.util.Observer

/**
 * 全局播放辅助类
 */
object ObserVoiceManage : Observer, CourseDetailView {
    /**
     * Observers registered through addObserver receive MSG_OB_PLAY_NET_MANAGE from startPlay and
     * MSG_OB_PLAY_START_ALI from showLastPlay on this notifier, while most other events go to
     * VoiceManage's notifier.
     */
    val eventBus: VideoPlayEventNotifier = VideoPlayEventNotifier()
    /**
     * Built on first use with this object as its view, so the presenter's results arrive in
     * showPeriodList and showLastPlay below.
     */
    private val presenter: ConsultPresenter by lazy { ConsultPresenter(this) }

    //当前播放的节目
    private var currentPeriod: PeriodBean? = null

    //课程详情
    var courseDetail: CourseDetailBean? = null
        get() = field
        set(value) {
            field = value
        }


    //播放url的参数
    private var currentPlayBean: JsCallPlayBean? = null

    //当前播放列表
    private var periodList: List<PeriodBean>? = null

    //当前有下一章节
    private var hasNext = false

    //当前有上一章节
    private var hasPrevious = false

    //上次播放的节目
    private var lastPlayedPeriod: PeriodBean? = null

    //添加观察者
    fun addObserver(observer: Observer?) {
        // A null observer is ignored, so callers can pass a nullable reference without checking
        // it.
        if (observer != null) {
            eventBus.addObserver(observer)
        }
    }

    //移除全部观察者
    fun clearObservers(observer: Observer) {
        // Removes every observer registered on eventBus.
        eventBus.deleteObservers()
    }

    //当前课程详情
    fun currentCourseDetail(): CourseDetailBean? = courseDetail

    //开始播放节目
    fun startPlay(jsCallPlayBean: JsCallPlayBean?) {
        // Kept so that playPeriod and playAdjacent can reuse its course ids and its isCheckLoad
        // flag for later periods.
        currentPlayBean = jsCallPlayBean
        // The current player is released before any new source is requested, so two periods never
        // play at once.
        VoiceManage.currentService()?.releasePlayer()
        // Exactly one of this check and the next one runs, because they test opposite values of
        // the same flag.
        if (jsCallPlayBean?.isNewOne.toBooleanNonNull()) {
            VoiceManage.getNotifier().sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_LOADING))
        }
        //刷新
        if (!jsCallPlayBean?.isNewOne.toBooleanNonNull()) {
            VoiceManage.currentService()?.playType = 4
        }
        //获取本地对应的当前节目的详情
        val js = LocalCourseStore
        // The local store is searched only when isCheckLoad is set; otherwise nowPeriod stays null
        // and a network fetch is forced.
        val nowPeriod: PeriodBean? = if (jsCallPlayBean?.isCheckLoad.toBooleanNonNull())
            js.findLocalPeriodBean(jsCallPlayBean?.periodId)
        else null
        //这个是标记 默认需要重新获取一次
        var bx = true
        // bx is cleared only when the local period exists and its video is downloaded; every other
        // case fetches a new URL.
        if (nowPeriod != null && nowPeriod.isVideoDownloaded()) {
            //如果已经下载好的 不需要重新获取
            bx = false
        }
        // 立即通知UI切换状态
        this.eventBus.sendMessageEvent(
            MessageEvent(
                MessageEvent.MSG_OB_PLAY_NET_MANAGE
            )
        )
        //重新获取
        if (bx) {
            //获取新的url
            presenter.getPeriodPlayUrl(
                jsCallPlayBean?.periodId,
                jsCallPlayBean?.packageId,
                jsCallPlayBean?.dailyId,
                courseDetail,
                jsCallPlayBean?.periodBean,
                jsCallPlayBean?.isNewOne.toBooleanNonNull(), 0,
                jsCallPlayBean?.retry.toIntOrZero()
            ).subscribe({ result ->
                jsCallPlayBean?.retry = 1
            }, { ex ->
                //获取播放地址失败 该时间点的节目播放消失
                VoiceManage.getNotifier().sendMessageEvent(
                    MessageEvent(
                        MessageEvent.MSG_OB_PLAY_ERROR
                    )
                )
            })
        } else if (jsCallPlayBean != null) {
            //从本地播放
            courseDetail = jsCallPlayBean.courseDetailBean
            // Local playback takes the course detail carried by the bean and hands the bean
            // straight to the presenter without a network request.
            presenter.onLoadPlay(jsCallPlayBean, jsCallPlayBean.isNewOne, 0, false, null)
        }
    }

    //下载节目
    fun downloadPeriod(downOne: PeriodBean?, is4GDownLoad: Boolean) {
        // Both conditions must hold: the course allows download (canDownload > 0), and the device
        // is on Wi-Fi or mobile data was allowed. For example, canDownload 1 on mobile data with
        // is4GDownLoad false enqueues nothing.
        if (courseDetail?.canDownload.toIntOrZero() > 0 && (NetUtil.isWifi(
                BaseApplication.getInstance()
            ) || is4GDownLoad)
        ) {
            if (courseDetail != null && downOne != null) {
                val isDownloading =
                    ManagePeroidDownload.findDownloadingBean(downOne) != null
                // A period already in the download queue is not enqueued again, so repeated
                // requests create no duplicate downloads.
                if (!isDownloading) {
                    ManagePeroidDownload.enqueueDownload(
                        downOne,
                        downOne.position,
                        courseDetail
                    )
                }
            }
        }
    }

    //播放下一首或者上一首
    fun playAdjacent(isNext: Boolean) {
        // Local copies let the nullable fields be smart-cast and keep the list stable during the
        // recursive calls.
        val periodList = periodList
        val current = currentPeriod
        if (current != null && periodList != null) {
            val currentIndex = periodList.indexOf(current)
            // If the current period is not in the list, nothing is played.
            if (currentIndex >= 0) {
                val adjacentIndex = (if (isNext) {
                    // Going past the last item returns at once; going before the first item is
                    // caught by the check below.
                    if (currentIndex == periodList.size - 1) return else currentIndex + 1
                } else {
                    currentIndex - 1
                })
                if (adjacentIndex < 0) return
                // Example: in a list of 4 with the current period at index 1, next picks index 2
                // and previous picks index 0.
                val adjacentPeriod = periodList[adjacentIndex]
                VoiceManage.stopVoicePlay()
                //时长为0的节目跳过，继续往同一方向查找
                if (adjacentPeriod.duration == 0L) {
                    // Moving currentPeriod onto the skipped item makes the recursive call step on
                    // from it. For example, if index 2 has duration 0, the next call tries index
                    // 3. Recursion stops at either end of the list.
                    currentPeriod = adjacentPeriod
                    playAdjacent(isNext)
                } else if (currentPlayBean?.courseDetailBean != null && currentPlayBean?.isCheckLoad.toBooleanNonNull()) {
                    //离线播放时只播放已下载的节目，跳过未下载的节目
                    val canDown = adjacentPeriod.isVideoDownloaded()
                    // In offline mode a period is skipped when it is not downloaded or when its
                    // isDownByBack flag is set.
                    if (!canDown || adjacentPeriod.isDownByBack.toBooleanNonNull()) {
                        currentPeriod = adjacentPeriod
                        //则选择继续往上下 播放 跳过播放
                        playAdjacent(isNext)
                        return
                    }
                    playPeriod(adjacentPeriod)
                } else playPeriod(adjacentPeriod)
            }
        }
    }

    //开始播放
    fun playPeriod(period: PeriodBean) {
        // When no play bean exists yet, for example on a first selection from the list, one is
        // built from the stored course detail.
        if (currentPlayBean == null) {
            currentPlayBean = JsCallPlayBean().apply {
                courseId = courseDetail?.detailid
                courseType = courseDetail?.courseType
                packageId = courseDetail?.packageId
                dailyId = courseDetail?.dailyId
            }
        }
        currentPlayBean?.periodId = period.periodId
        // Only a bean that carries a course detail (local playback) gets the locally stored copy
        // of the period, and that copy may be null.
        if (currentPlayBean?.courseDetailBean != null) {
            currentPlayBean?.periodBean = resolvePeriod(period)
        }
        //与上次播放的是同一节目且不是本地播放时，沿用上次播放的节目
        if (period.periodId != null && period.periodId == lastPlayedPeriod?.periodId && !currentPlayBean?.isCheckLoad.toBooleanNonNull()) {
            currentPlayBean?.periodBean = lastPlayedPeriod
        }
        // Remembered so that the next playPeriod call can detect a repeat of the same period.
        lastPlayedPeriod = currentPlayBean?.periodBean ?: period
        startPlay(currentPlayBean)
        // 点击播放时显示底部播放器
        VoiceManage.getNotifier().sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_STATE, VoiceStateBean().apply {
            playtime = 0L
            duration = 1L
            playStatePlaying = 2
        }))
    }

    /**
     * These view callbacks have empty bodies, so presenter calls to them have no effect here.
     */
    override fun dispose() {
    }

    override fun addDisposable(subscription: Disposable) {
    }

    override fun loginAgain() {
    }

    override fun showLoading(content: String) {
    }

    override fun showPullRefreshing() {
    }

    override fun dismissLoading() {
    }

    override fun dismissPullRefreshing() {
    }

    override fun showStateView(code: String?, message: String?) {

    }

    override fun toast(content: String) {
    }

    override fun showUpdate(e: BaseResult<*>) {
    }

    //展示最后播放的课程 刷新这个节目
    override fun showLastPlay(
        courseDetailBean: CourseDetailBean?,
        lastPlay: PeriodBean?,
        byBuy: Boolean
    ) {
        // When byBuy is true, currentPeriod and eventBus are left untouched, but the success event
        // below is always sent.
        if (!byBuy) {
            currentPeriod = lastPlay
            if (currentPeriod?.appContext == null) {
                // Guarantees the current period has an appContext object before observers receive
                // it.
                currentPeriod?.appContext = JsPeriodAppContextBean()
            }

            // 通知最后播放的节目
            this.eventBus.sendMessageEvent(
                MessageEvent(
                    MessageEvent.MSG_OB_PLAY_START_ALI,
                    lastPlay
                )
            )
        }

        VoiceManage.getNotifier().sendMessageEvent(
            MessageEvent(MessageEvent.MSG_OB_PLAY_SCCESS, VoiceSuccessBean().apply {
                this.courseDetailBean = courseDetailBean
                this.lastPlay = lastPlay
                this.byBuy = byBuy
            })
        )
    }

    //拿到课程详情
    override fun showPeriodList(
        courseDetailBean: CourseDetailBean?, lastPlay: PeriodBean?,
        list: List<PeriodBean>?
    ) {
        currentPeriod = lastPlay
        courseDetail = courseDetailBean
        // The course type is synced in one direction only: if the detail lacks a type it borrows
        // the play bean's; otherwise the detail's type overwrites the bean's.
        if (courseDetailBean?.courseType.isNullOrEmpty()){
            currentPlayBean.let { courseDetailBean?.courseType = it?.courseType }
        }else{
            currentPlayBean?.courseType = courseDetail?.courseType
        }
        periodList = list
        VoiceManage.getNotifier().sendMessageEvent(
            MessageEvent(MessageEvent.MSG_OB_PLAY_DETAIL, VoiceDetailBean().apply {
                this.courseDetailBean = courseDetailBean
                this.periodBean = lastPlay
                this.list = list
            })
        )
        //只有一个节目时，没有上一个和下一个
        if (periodList!!.size == 1) {
            hasNext = false
            hasPrevious = false
        } else {
            hasNext = (lastPlay?.position != lastPlay?.sizeTotal)
            hasPrevious = !(lastPlay != null && lastPlay.position == 1)
        }
    }

    //处理播放相关事件
    override fun update(o: Observable?, arg: Any?) {
        // Arguments that are not MessageEvents, and event codes not listed here, are ignored.
        if (arg is MessageEvent) {
            when (arg.what) {
                //重新播放当前节目
                MessageEvent.MSG_OB_PLAY_START -> {
                    // Restarts from VoiceManage's current play bean; if there is none, nothing
                    // happens.
                    val data = VoiceManage.getCurrentPlayBean()
                    if (data != null) {
                        startPlay(data)
                    }
                }

                //点击列表播放
                MessageEvent.MSG_OB_PLAY_BY_SELECT -> {
                    // The cast expects a PeriodBean in msg; any other type throws a
                    // ClassCastException.
                    val periodBean = arg.msg as PeriodBean
                    playPeriod(periodBean)
                }

                MessageEvent.MSG_OB_PLAY_TO_NEXT -> {
                    // msg is true for next and false for previous; each direction is gated by the
                    // flags set in showPeriodList.
                    val isNext = (arg.msg as Boolean)
                    if (isNext) {
                        if (hasNext) {
                            playAdjacent(isNext)
                        } else {
                            toast(BaseApplication.getInstance().getString(R.string.toast_play_nonext))
                        }
                    } else if (hasPrevious) {
                        playAdjacent(isNext)
                    } else {
                        toast(BaseApplication.getInstance().getString(R.string.toast_play_noback))
                    }
                }

                MessageEvent.MSG_OB_PLAY_TO_DOWN ->
                    //指定某课程下载
                    if (arg.msg is PeriodBean) {
                        val project = arg.msg as PeriodBean
                        downloadPeriod(project, project.is4GDownLoad)
                    }
            }
        }
    }

    //从本地查找对应的节目
    private fun resolvePeriod(period: PeriodBean?): PeriodBean? {
        // A null period passes a null id to the store lookup.
        return LocalCourseStore.findLocalPeriodBean(period?.periodId)
    }
}

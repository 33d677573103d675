/*
 * Keeps one queue of course period downloads for the whole process and runs them one at a time
 * through DownHelper, reporting each state change to listeners on eventBus. Entries enter
 * downloadList through enqueueDownload or getPeriodList. downSelectOne fetches a play URL when
 * none is cached. startDownload then either hands that URL to DownHelper or leaves the entry
 * waiting. DownHelper reports back through update, which on success or failure clears the entry
 * and calls openNextTask to start the next waiting one. Each entry's periodId and
 * runningDownloadId together track the queue: null means not queued, -1 means waiting, and zero or
 * more is a live DownHelper id.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import android.app.DownloadManager
import app.box.BoxManager
import com.brivonia.wzhxl.ui.main.buy.VideoPlayEventNotifier
import com.brivonia.wzhxl.ui.main.consult.detail.DownLoadPresenter
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.FileSizeUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.preLoadImg
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Observable
import java.util.Observer
import java.util.UUID

object ManagePeroidDownload : Observer {

    val logTag: String = "DownLoadService---"

    /**
     * Holds entries for every course, one per period and matched by period.periodId. getPeriodList
     * replaces entries, while batchControl resets them but never removes them.
     */
    val downloadList: MutableList<CourseItemData> = mutableListOf()

    /**
     * Listeners get MessageEvent objects with the PeriodBean in msg. what is MSG_OB_LOADING for
     * list loading, 1 for started or progressing, 2 for finished and 54 for failed.
     * postCurrentStatus instead sends the raw isDownload value.
     */
    val eventBus: VideoPlayEventNotifier = VideoPlayEventNotifier()
    /**
     * Created on first use with a null argument; every server request made here goes through it.
     */
    val mPresenter: DownLoadPresenter by lazy { DownLoadPresenter(null) }

    /**
     * The course whose period list was loaded last. Its courseId is compared with
     * courseDetail.detailid to pick out that course's entries.
     */
    var currentPlayBean: JsCallPlayBean? = null
    /**
     * DownHelper id of the single download in progress, or -1 when none is running. startDownload
     * only enqueues a new download while this is below zero.
     */
    private var runningDownloadId: Long = -1L

    /**
     * Registers on the object's first access, so update receives DownHelper status changes from
     * then on.
     */
    init {
        DownHelper.addObserver(this)
    }

    /**
     * The callback is skipped when the presenter returns null, so onSuccess only ever sees a
     * non-null detail.
     */
    fun fetchCourseDetail(courseDetailBean: CourseDetailBean, onSuccess: (CourseDetailBean) -> Unit) {
        mPresenter.updateDetail(courseDetailBean) { it?.let(onSuccess) }
    }

    /**
     * Copies the purchase, expiry and start fields into old in place, so every holder of old sees
     * them. Nothing changes unless newDetail has a non-empty detailid.
     */
    fun updateCourseDetail(old: CourseDetailBean?, newDetail: CourseDetailBean?) {
        if (!newDetail?.detailid.isNullOrEmpty() && old != null && newDetail != null) {
            old.buyed = newDetail.buyed
            old.free = newDetail.free
            old.expireTime = newDetail.expireTime
            old.isTemporary = newDetail.isTemporary
            old.vipExpireTime = newDetail.vipExpireTime
            old.isStart = newDetail.isStart.toBooleanNonNull()
        }
    }

    fun addEventObserver(observer: Observer?) {
        observer?.let { eventBus.addObserver(it) }
    }

    fun removeEventObserver(observer: Observer?) {
        observer?.let { eventBus.deleteObserver(it) }
    }

    /**
     * Paired with postStopEvent around the period list request, sending MSG_OB_LOADING true and
     * then false.
     */
    fun postStartEvent() {
        eventBus.sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_LOADING, true))
    }

    fun postStopEvent() {
        eventBus.sendMessageEvent(MessageEvent(MessageEvent.MSG_OB_LOADING, false))
    }

    /**
     * Marks the period as downloading (isDownload 1) first, so openNextTask can pick it up later
     * if it has to wait. A non-empty label is a play URL fetched earlier; without one, the URL is
     * requested first. An empty answer resets the period, posts event 54 and shows a toast instead
     * of downloading.
     */
    fun downSelectOne(downCourseBean: CourseItemData?) {
        if (downCourseBean == null) return
        val periodUrl = downCourseBean.label
        val canGetUrl = periodUrl.isNullOrEmpty()
        downCourseBean.period?.isDownload = 1
        if (canGetUrl) {
            mPresenter.getPeriodPlayUrl(
                downCourseBean.period?.periodId,
                downCourseBean.courseDetail?.packageId,
                downCourseBean.courseDetail?.dailyId
            ) { periodBean ->
                if (periodBean?.playUrl.isNullOrEmpty()) {
                    downCourseBean.period?.isDownload = 0
                    downCourseBean.period?.filePath = null
                    downCourseBean.period?.loadingPerent = "0"
                    eventBus.sendMessageEvent(MessageEvent().apply {
                        what = 54
                        msg = downCourseBean.period
                    })
                    ToastDialog.show("此课程已不支持下载，请联系客服！")
                } else {
                    // Caching the URL in label lets later calls, such as the one from
                    // openNextTask, skip the request.
                    downCourseBean.label = periodBean?.playUrl
                    downCourseBean.period?.playUrl = periodBean?.playUrl
                    downCourseBean.period?.size = periodBean?.size.toLongOrZero()
                    periodBean?.shelfPicture?.preLoadImg()
                    startDownload(downCourseBean)
                }
            }
        } else {
            startDownload(downCourseBean)
        }
    }

    private fun startDownload(downCourseBean: CourseItemData?) {
        // An entry that was never queued gets -1, which marks it as waiting for openNextTask.
        if (downCourseBean?.periodId == null) downCourseBean?.periodId = -1
        // An entry with count above zero preempts: the running download is cancelled and its entry
        // is set back to -1 so it waits again. enqueueDownload sets count to 1, so a period
        // requested there starts at once.
        if (downCourseBean?.count.toIntOrZero() > 0 && runningDownloadId >= 0) {
            stopRunningDownload()?.periodId = -1
        }
        // While another download is still running, this entry just stays waiting at -1.
        if (runningDownloadId < 0) {
            // This is a local file name, not a URL. courseId 12 and periodId 345 give
            // "12345_<random uuid>.mp4", and a null id appears as the text null. The random UUID
            // gives each download of the same period a different name.
            val playUrl = downCourseBean?.period?.courseId.toString() +
                    downCourseBean?.period?.periodId + "_" + UUID.randomUUID() + ".mp4"
            downCourseBean?.period?.loadingPerent = "0"
            // Without a play URL nothing is enqueued, and the entry stays at -1.
            if (!downCourseBean?.period?.playUrl.isNullOrEmpty()) {
                eventBus.sendMessageEvent(MessageEvent().apply {
                    what = 1
                    msg = downCourseBean?.period
                })
                val id = DownHelper.enqueue2(
                    downCourseBean?.period?.playUrl!!,
                    playUrl,
                    "course"
                )
                // A null id from enqueue2 leaves both runningDownloadId and the entry at -1, so
                // the next openNextTask call can pick the entry again.
                if (id != null) {
                    runningDownloadId = id
                    downCourseBean?.periodId = id
                }
            }
        }
    }

    /**
     * Saves the course detail locally, then reuses any existing entry for this periodId, so this
     * path never lists a period twice.
     */
    fun enqueueDownload(
        periodBean: PeriodBean,
        index: Int,
        courseDetailBean: CourseDetailBean?
    ) {
        LocalCourseStore.saveCourseDetail(courseDetailBean)
        val downBean = downloadList.find {
            periodBean.periodId == it.period?.periodId
        } ?: CourseItemData().also {
            it.period = periodBean
            it.courseDetail = courseDetailBean
            downloadList.add(it)
        }
        downBean.period?.isDownByBack = periodBean.isDownByBack
        downBean.count = 1
        downSelectOne(downBean)
    }

    fun getPeriodList(
        courseBean: JsCallPlayBean?,
        onSuccess: ((CourseDetailBean?, List<PeriodBean>) -> Unit)?
    ) {
        currentPlayBean = courseBean
        postStartEvent()
        mPresenter.getPeriodList(
            courseBean?.courseId,
            courseBean?.packageId,
            courseBean?.dailyId,
            courseBean?.stageId
        ) { pair ->
            postStopEvent()
            // The list is rebuilt and onSuccess runs on the main thread. Errors
            // from the rebuild are ignored.
            if (null != pair?.second?.data) {
                io.reactivex.rxjava3.core.Observable.just(pair)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // This course's old entries are taken out first, so the rebuilt ones are
                        // appended in the server's order.
                        val detailId = pair.first?.data?.detailid
                        // 先取出该课程的旧条目
                        val downloaded = downloadList.filter {
                            it.courseDetail?.detailid == detailId
                        }

                        // 从全局列表移除旧 detail 的条目
                        downloadList.removeAll(downloaded)

                        pair.second?.data?.forEach { newPeriodBean ->
                            val oldinDown = downloaded.find { e ->
                                newPeriodBean.periodId == e.period?.periodId &&
                                        e.period != null &&
                                        (e.period?.isDownload == 1 || e.period?.isDownload == 3)
                            }
                            // An old entry in state 1 or 3 is kept with its periodId, so a running
                            // or waiting download stays linked to it. Only its course detail is
                            // refreshed, and the new bean receives just its isDownload. Any other
                            // period gets a fresh entry, and the old entry's progress is dropped.
                            if (null != oldinDown) {
                                newPeriodBean.isDownload = oldinDown.period?.isDownload
                                oldinDown.courseDetail = pair.first?.data
                                downloadList.add(oldinDown)
                            } else {
                                CourseItemData().also {
                                    it.period = newPeriodBean
                                    it.courseDetail = pair.first?.data
                                    downloadList.add(it)
                                }
                            }
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Reads the periods back from downloadList, so a kept entry contributes
                        // its old PeriodBean rather than the new one.
                        val detailId = pair.first?.data?.detailid
                        val result = downloadList.filter {
                            it.courseDetail?.detailid == detailId && it.period != null
                        }.map { it.period!! }.toMutableList()
                        onSuccess?.invoke(pair.first?.data, result)
                    }, {})
            }
        }
    }

    /**
     * type == 2 时取 isDownload 为 1 或 3 的条目，否则取当前课程中已选中且未下载完成的条目
     */
    fun filterDownloadList(type: Int?): MutableList<CourseItemData> {
        val currentDownloadList = mutableListOf<CourseItemData>()
        downloadList.forEach {
            val periodBean = it.period
            LogUtils.logd(
                logTag + " getcurrentDownloadList" +
                        "   type=" + type +
                        " mJsCallPlayBean?.courseId=" + currentPlayBean?.courseId + "==" + it.courseDetail?.detailid +
                        " isSelectToDown=" + periodBean?.isSelectToDown.toBooleanNonNull() +
                        " isDownload=" + periodBean?.isDownload
            )
            // When currentPlayBean is null, the else branch matches only entries whose detailid is
            // also null.
            if (
                if (type == 2) {
                    periodBean?.isDownload == 1 || periodBean?.isDownload == 3
                } else {
                    currentPlayBean?.courseId == it.courseDetail?.detailid &&
                            periodBean?.isSelectToDown.toBooleanNonNull() &&
                            periodBean?.isDownload != 2
                }
            ) {
                currentDownloadList.add(it)
            }
        }
        return currentDownloadList
    }

    /**
     * Returns the stored period only when its entry is waiting (-1) or running; it returns null
     * when the entry is idle or absent.
     */
    fun findDownloadingBean(period: PeriodBean?): PeriodBean? {
        if (period == null) return null
        val periodBean = downloadList.find {
            it.period?.periodId == period.periodId && it.periodId != null
        }?.period
        return periodBean
    }

    /**
     * Besides finding the entry for a DownHelper id, this also cancels that entry through
     * cancelDownload, which may start the next one.
     */
    fun findEntryByDownloadId(id: Long): CourseItemData? {
        val findData = downloadList.find { it.periodId != null && it.periodId == id }
        cancelDownload(findData)
        return findData
    }

    fun cancelPeriod(periodBean: PeriodBean) {
        // Only entries with a periodId set are considered, so an idle period is ignored.
        val entry = downloadList.find { it.period?.periodId == periodBean.periodId && it.periodId != null }
        cancelDownload(entry)
    }

    fun cancelDownload(runDownloadBean: CourseItemData?) {
        // Acts only on a real DownHelper id (zero or more), so a waiting entry at -1 is left
        // alone.
        if (null != runDownloadBean?.periodId &&
            runDownloadBean.periodId.toLongOrZero() >= 0
        ) {
            runningDownloadId = -1
            DownHelper.cancel(runDownloadBean.periodId)
            // Setting null takes the entry out of the queue, so openNextTask will not restart it.
            runDownloadBean.periodId = null
            openNextTask()
        }
    }

    /**
     * Cancels the running download without starting another one. The returned entry has periodId
     * null, and the caller decides whether to queue it again; startDownload does so by setting -1.
     */
    private fun stopRunningDownload(): CourseItemData? {
        if (runningDownloadId < 0) return null
        val entry = downloadList.find { it.periodId == runningDownloadId }
        DownHelper.cancel(runningDownloadId)
        entry?.periodId = null
        runningDownloadId = -1
        return entry
    }

    fun resetPeriodEntry(period: PeriodBean) {
        if (downloadList.isEmpty()) return
        ArrayList<CourseItemData>(downloadList).apply {
            find { it.period?.periodId == period.periodId }?.also { resetEntry(it) }
        }
    }

    /**
     * Returns the entry to the not-downloading state, with a loadingString of 0.00M/ followed by
     * the formatted size. periodId -1 together with isDownload 0 is never chosen by openNextTask,
     * which needs isDownload 1.
     */
    private fun resetEntry(downCourseBean: CourseItemData?) {
        downCourseBean?.period?.loadingString =
            "0.00M/" + FileSizeUtil.FormetFileSize(downCourseBean?.period?.size.toLongOrZero())
        downCourseBean?.period?.loadingPerent = "0"
        downCourseBean?.period?.isSelect = false
        downCourseBean?.period?.isSelectToDown = false
        downCourseBean?.period?.isDownload = 0
        downCourseBean?.periodId = -1
    }

    /**
     * Reports the download state of the period VoiceManage returns as current. It uses the
     * matching entry in downloadList when there is one, and otherwise the period's own isDownload.
     * Nothing is sent when neither exists or that value is null.
     */
    fun postCurrentStatus() {
        ArrayList<CourseItemData>(downloadList).apply {
            val find = find {
                it.period?.periodId == VoiceManage.currentPeriod()?.periodId
            }
            if (find != null) {
                eventBus.sendMessageEvent(
                    MessageEvent().apply {
                        what = find.period!!.isDownload!!
                        msg = find.period
                    }
                )
            } else {
                VoiceManage.currentPeriod()?.isDownload?.also { isDownload ->
                    eventBus.sendMessageEvent(
                        MessageEvent().apply {
                            what = isDownload
                            msg = VoiceManage.currentPeriod()
                        }
                    )
                }
            }
        }
    }

    /**
     * Called by DownHelper; the VoiceStateBean's downloadId is matched against entry periodIds.
     * Other payloads, unknown ids and statuses other than running, successful and failed are
     * ignored.
     */
    override fun update(o: Observable?, downLoadInfoBean: Any?) {
        if (downLoadInfoBean is VoiceStateBean) {
            val item = downloadList.firstOrNull { item ->
                item.periodId == downLoadInfoBean.downloadId
            }
            var period = item?.period
            period?.also { pe ->
                when (downLoadInfoBean.downStatus) {
                    DownloadManager.STATUS_RUNNING -> {
                        LogUtils.logd(
                            logTag + " " + downLoadInfoBean.downloadId + "   =STATUS_RUNNING" +
                                    " " + downLoadInfoBean.percent + " "
                        )
                        // A total length of zero or less keeps the size already known from the
                        // play URL request.
                        downLoadInfoBean.totalLength.toLongOrZero().also {
                            if (it > 0) pe.size = it
                        }
                        pe.isDownload = 1
                        pe.loadingString =
                            FileSizeUtil.FormetFileSize(downLoadInfoBean.currentOffset.toLongOrZero()) +
                                    "/" + FileSizeUtil.FormetFileSize(pe.size.toLongOrZero())
                        pe.loadingPerent = downLoadInfoBean.percent.toString()
                        eventBus.sendMessageEvent(
                            MessageEvent().apply {
                                what = 1
                                msg = pe
                            }
                        )
                    }

                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // Any period already stored in the box gets the same final state, so the
                        // local record matches. Without one, the in-memory period is saved
                        // instead.
                        val periodBean = BoxManager.getPeriodBox()?.get(pe.periodId!!)

                        pe.loadingPerent = "100"
                        pe.isDownload = 2
                        pe.filePath = downLoadInfoBean.filePath

                        if (null == periodBean) {
                            with(LocalCourseStore) { pe.savePeriod(item?.courseDetail) }
                        } else {
                            // A stored isDownByBack of true takes this entry's value, while a
                            // stored false stays false.
                            if (periodBean.isDownByBack.toBooleanNonNull()) {
                                periodBean.isDownByBack = pe.isDownByBack
                            }
                            periodBean.playUrl = pe.playUrl
                            periodBean.size = pe.size
                            periodBean.loadingPerent = "100"
                            periodBean.isDownload = 2
                            periodBean.filePath = downLoadInfoBean.filePath

                            with(LocalCourseStore) { periodBean.savePeriod(item?.courseDetail) }
                        }
                        eventBus.sendMessageEvent(
                            MessageEvent().apply {
                                what = 2
                                msg = pe
                            }
                        )

                        LogUtils.logd(logTag + " " + downLoadInfoBean.downloadId + "   =STATUS_SUCCESSFUL STATUS_RUNNING 100")
                        // Clearing periodId takes the entry out of the queue. openNextTask then
                        // clears runningDownloadId and starts the next waiting period.
                        item?.periodId = null
                        openNextTask()
                    }

                    DownloadManager.STATUS_FAILED -> {
                        LogUtils.logd(logTag + "  " + downLoadInfoBean.downloadId + "  =STATUS_FAILED ")

                        // A failed period goes back to isDownload 0, so openNextTask skips it
                        // rather than retrying it.
                        pe.isDownload = 0
                        pe.filePath = null
                        pe.loadingPerent = "0"
                        eventBus.sendMessageEvent(
                            MessageEvent().apply {
                                what = 54
                                msg = pe
                            }
                        )
                        if (!downLoadInfoBean.toast.isNullOrEmpty()) {
                            ToastDialog.show(downLoadInfoBean.toast)
                        }
                        item?.periodId = null
                        openNextTask()
                    }
                }
            }
        }
    }

    /**
     * Resets runningDownloadId first so startDownload is allowed to enqueue. It picks the first
     * entry in list order that is both waiting (-1) and marked downloading. If none is found,
     * downSelectOne receives null and returns at once.
     */
    fun openNextTask() {
        runningDownloadId = -1L
        // 查找下一个下载任务
        downloadList.firstOrNull {
            it.periodId == -1L && it.period?.isDownload == 1
        }.also {
            LogUtils.logd(logTag + " openNextTask  " + it?.period?.title)
            downSelectOne(it)
        }
    }

    /**
     * 1 -- startAll 2 -- stopAll 3 -- delAll
     */
    fun batchControl(type: Int) {
        // 新建本地 list 立即拷贝，先复制一份 mutableList
        ArrayList<CourseItemData>(downloadList).apply {
            // In branch 1, iterator() walks the ArrayList copy, while branches 3 and 2 act on
            // downloadList directly.
            when (type) {
                // Stops the running download, then resets every entry of the current course, or
                // every entry when no course is set. Reset entries have isDownload 0, so the
                // following openNextTask can only start a waiting entry of another course.
                3 -> {
                    stopRunningDownload()
                    if (currentPlayBean != null) {
                        downloadList.iterator().let { iter ->
                            while (iter.hasNext()) {
                                val item = iter.next()
                                if (item.courseDetail?.detailid == currentPlayBean?.courseId) {
                                    resetEntry(item)
                                }
                            }
                        }
                    } else {
                        downloadList.iterator().let { iter ->
                            while (iter.hasNext()) {
                                resetEntry(iter.next())
                            }
                        }
                    }
                    openNextTask()
                }

                // The stopped entry gets periodId null and leaves the queue. Other waiting entries
                // keep -1, but nothing starts them until openNextTask runs.
                2 -> {
                    stopRunningDownload()
                }

                // Each call may preempt. If entries A and B both have cached URLs and count 1, A
                // starts, then B cancels A, A goes back to -1 and B runs. With count 0, B would
                // wait at -1 instead.
                1 -> {
                    // 批量开始的处理
                    iterator().let { iter ->
                        if (currentPlayBean != null) {
                            while (iter.hasNext()) {
                                val item = iter.next()
                                if (item.period?.isSelectToDown.toBooleanNonNull() &&
                                    currentPlayBean?.courseId == item.courseDetail?.detailid
                                ) {
                                    downSelectOne(item)
                                }
                            }
                        } else {
                            while (iter.hasNext()) {
                                downSelectOne(iter.next())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears isDownByBack on each given entry and restarts it through downSelectOne; a null list
     * does nothing.
     */
    fun resumeDownloads(currentDownloadList: MutableList<CourseItemData>?) {
        currentDownloadList?.forEach { item ->
            item.period?.isDownByBack = false
            downSelectOne(item)
        }
    }
}

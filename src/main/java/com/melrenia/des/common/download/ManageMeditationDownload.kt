/*
 * Tracks meditation video downloads from request to saved file. getDownloadInfo fetches a play
 * URL, enqueues it through DownHelper and records the returned download id in three shared maps.
 * Because this object observes DownHelper, progress arrives in update as VoiceStateBean values.
 * update uses the download id to find the period and union id, then forwards progress, completion
 * or failure as MessageEvents to the observers of downloadObserable. On completion the bean is
 * stored in the box store and every map entry for that id is dropped.
 */
package com.melrenia.des.common.download

import io.reactivex.schedulers.Schedulers

import android.app.DownloadManager
import app.box.BoxManager
import com.melrenia.des.common.http.practiceVideoService
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.preLoadImg
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.ToastDialog
import io.reactivex.disposables.Disposable
import java.util.Observable
import java.util.Observer
import java.util.UUID

object ManageMeditationDownload : Observer {

    val downloadObserable: VideoPlayNotifier by lazy { VideoPlayNotifier() }
    /**
     * Keyed by the download id that DownHelper.enqueue2 returns; listDownUnit uses the same keys,
     * so update can join the two maps on one id.
     */
    val listDown: MutableMap<Long, PeriodMeditionBean?> by lazy { LinkedHashMap() } //下载中的课程
    val listDownUnit: MutableMap<Long, Any?> by lazy { LinkedHashMap() }//下载中的课程的unionid
    val listDownPeriodId: MutableMap<Long, Long> by lazy { LinkedHashMap() }//periodId -> downloadId
    private val TAG = "ManageDownload"

    /**
     * Runs on first access to the object, so update receives DownHelper events only after
     * something has touched ManageMeditationDownload.
     */
    init {
        DownHelper.addObserver(this)
    }

    fun addObserver3(observer: Observer) {
        LogUtils.logd("$TAG addObserver  observer $observer   ")
        downloadObserable.addObserver(observer)
    }

    fun deleteObserver2(observer: Observer?) {
        observer?.let {
            LogUtils.logd("$TAG deleteObserver  observer $observer   ")
            downloadObserable.deleteObserver(observer)
        }
    }

    fun deleteObservers2() {
        LogUtils.logd("$TAG deleteObservers  ")
        DownHelper.progressLiveData.postValue(-1)
        downloadObserable.deleteObservers()
    }

    fun getDownloadInfo(
        periodId: Long?,
        unionid: Any? = null,
        period: PeriodMeditionBean? = null,
        parentMeditationId: Long?=null,
        onSuccess: ((PeriodMeditionBean?) -> Unit)? = null
    ): Disposable {

        val map = HashMap<String, String>()
        // A null periodId is sent as the text "null", because toString on a null Long returns that
        // string.
        map["periodId"] = periodId.toString()
        map["retry"] = "1"
        map["formats"] = "mp4"
        parentMeditationId?.let {
            map["parentMeditationId"] = it.toString()
        }
        // The request runs on the io scheduler, and the map step preloads both images before the
        // subscriber sees the response.
        return PresenterUtils.asyncError<PeriodMeditionBean>(practiceVideoService.getPeriodPlayUrl(map).subscribeOn(Schedulers.io()))
            .map {
                it.data?.period?.background?.preLoadImg()
                it.data?.period?.squarePicture?.preLoadImg()
                it
            }
            .subscribe(
                {
                    if (it.data != null) {
                        // onSuccess receives the data before the download is enqueued. The file
                        // name joins meditation id, period id and a random UUID, so meditationId 7
                        // and periodId 12 give "7_12_<uuid>.mp4". Repeat downloads of one period
                        // therefore never share a name.
                        onSuccess?.invoke(it.data)
                        //允许下载
                        val downloadId = DownHelper.enqueue2(
                            it.data?.playUrl!!,
                            "${it.data?.meditationId}_${periodId}_${UUID.randomUUID()}.mp4",
                            "meditation"
                        )
                        it.data?.downloadID = downloadId
                        // Entries are only recorded when enqueue2 returns an id. Without one,
                        // update() cannot match progress events to this period.
                        if (downloadId != null)
                            listDown[downloadId] = it.data
                        if (downloadId != null)
                            listDownUnit[downloadId] = unionid
                        if (it.data?.periodId != null && downloadId != null)
                            // A second download of the same period replaces the earlier id here,
                            // so removeDownload cancels only the latest one.
                            listDownPeriodId[it.data?.periodId!!] = downloadId
                    } else {//not allowed
                        // Observers get MSG_DL_FAIL carrying the union id, so they can tell which
                        // item was refused.
                        postUnionIdEvent(unionid)
                        // With a server message the user sees a toast and event 400 is posted, and
                        // onSuccess is not called; without a message, onSuccess gets null.
                        if (!it.message.isNullOrEmpty()) {
                            ToastDialog.show(it.message.getEmpty())
                            eventPost(400, it.message)
                        } else {
                            onSuccess?.invoke(null)
                        }

                    }
                },
                {
                    // On a request error onSuccess is never called; the only signals are the toast
                    // and the fail event.
                    toastException(it, "获取播放链接出错")
                    postUnionIdEvent(unionid)
                })
    }

    /**
     * Only the period map entry is removed here. The listDown and listDownUnit entries for that
     * download id stay in place.
     */
    fun removeDownload(periodId: Long?) {
        val download = listDownPeriodId[periodId]
        listDownPeriodId.remove(periodId)
        if (download != null) {
            DownHelper.cancel(download)
        }
    }

    /**
     * Returns null for a null id or a period that was never stored. The period field is filled
     * again from the stored child relation.
     */
    fun loadPeriodMeditation(periodId: Long?): PeriodMeditionBean? {


        if (periodId == null) return null
        val periodMeditionBean = BoxManager.getPeriodMeditionBox()?.get(periodId)
        if (periodMeditionBean != null)
            periodMeditionBean.period = periodMeditionBean.boxPeriodchild?.target
        return periodMeditionBean
    }

    /**
     * fileSize is copied only when a path exists, but filePath is assigned either way, so it may
     * be set to null. The bean is stored, its child relation is pointed at period, then it is
     * stored again, and the period itself goes to the child box.
     */
    fun PeriodMeditionBean.saveDownloadedMeditation(
        bean: VoiceStateBean,
        periodId: Long?,
    ) {
        val path = bean.filePath
        if (bean.filePath != null)
            this.fileSize = bean.totalLength
        this.filePath = path

        this.period?.periodId = periodId
        val PeriodBeanid = BoxManager.getPeriodMeditionBox()?.put(this)
        if (this.boxPeriodchild != null) {
            this.boxPeriodchild?.target = this.period
        }
        BoxManager.getPeriodMeditionBox()?.put(this)
        val period = BoxManager.getPeriodChildMeditionBox()?.put(this.period)
        LogUtils.logd("save  period $period   PeriodBean $PeriodBeanid ")

        UpLogHelper.appLog("下载音频成功 periodId=${periodId}   playUrl-${this.playUrl} ", "3008")


    }

    /**
     * The fail event carries only the union id, with no download id or path.
     */
    fun postUnionIdEvent(unionid: Any?) {
        downloadObserable.postMessage(MessageEvent().also {
            it.what = MessageEvent.MSG_DL_FAIL
            it.msg = VoiceStateBean().apply {
                this.unionid = unionid
            }
        })
    }

    /**
     * Values that are not VoiceStateBean are ignored. An id missing from the maps still passes
     * through: the lookups give null and the event is forwarded with a null union id.
     */
    override fun update(o: Observable?, rollCount: Any?) {
        if (rollCount is VoiceStateBean) {
            //没有下载任务的情况下，不要更新进度
            if (listDownUnit.isEmpty()) return
            val voiceStateBean = rollCount
            val unionid = listDownUnit[voiceStateBean.downloadId]
            listDown[voiceStateBean.downloadId].also {
                // Copies the size and offset into the tracked bean, so holders of that bean see
                // live progress.
                it?.fileSize = voiceStateBean.totalLength
                it?.currentProgress = voiceStateBean.currentOffset
            }

            voiceStateBean.unionid = unionid
            when (voiceStateBean.downStatus) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    UpLogHelper.appLog("下载完成 Downmanger", "40024")
                    // The bean is saved with its own periodId.
                    listDown[voiceStateBean.downloadId].also { periodBean ->
                        periodBean?.saveDownloadedMeditation(voiceStateBean, periodBean.periodId)

                    }
                    downloadObserable.postMessage(MessageEvent().also {
                        it.what = MessageEvent.MSG_DL_COMPLETE
                        it.msg = rollCount
                    })
                    //完成后需要移除下载中的课程
                    listDownUnit.remove(voiceStateBean.downloadId)
                    listDown.remove(voiceStateBean.downloadId)
                    // This map is keyed by periodId, so entries are found by value. They are
                    // removed through the iterator so the loop avoids
                    // ConcurrentModificationException.
                    listDownPeriodId.entries.iterator().run {
                        while (hasNext()) {
                            if (next().value == voiceStateBean.downloadId) {
                                remove()
                            }
                        }
                    }
                    LogUtils.logd("$TAG ${voiceStateBean.downloadId}   =STATUS_SUCCESSFUL STATUS_RUNNING 100")
                }
                DownloadManager.STATUS_RUNNING -> {
                    LogUtils.logd("$TAG ${voiceStateBean.downloadId}   =STATUS_RUNNING ${voiceStateBean.percent} ")
                    downloadObserable.postMessage(MessageEvent().also {
                        it.what = MessageEvent.MSG_DL_PROGRESS
                        it.msg = rollCount
                    })
                }
                // On failure the map entries for this id are kept. Statuses other than these three
                // post no event at all.
                DownloadManager.STATUS_FAILED -> {
                    LogUtils.logd("$TAG  ${voiceStateBean.downloadId}  =STATUS_FAILED ")
                    downloadObserable.postMessage(MessageEvent().also {
                        it.what = MessageEvent.MSG_DL_FAIL
                        it.msg = rollCount
                    })
                    if (!voiceStateBean.toast.isNullOrEmpty())
                        ToastDialog.show(voiceStateBean.toast)
                }
            }
        }
    }
}

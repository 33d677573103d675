/*
 * Sends playback-related requests (favourite toggle, share info, background music, period list,
 * finishing a period or meditation, play records) and hands the results to caller-supplied
 * callbacks. Each method builds a string-to-string parameter map and passes the service call to a
 * PresenterUtils helper. Only collect and shareInfo register their subscription through
 * addDisposable. finishPeriod, finishMeditation and postRecord read the shared ManagePlay state
 * (routerParam, currentPeriod, position), so that state must be set before they are called.
 * Completion is announced by posting BaseResult objects as JSON under MSG_APP_EVENT_END.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.practiceVideoService
import com.melrenia.des.common.http.meditationService
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.ShareInfoBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.PresenterUtils.executeUtilList
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.toJson

class PresenterPlay : WanPresenter<UpdateView> {

    private val view: UpdateView

    constructor(mView: UpdateView) : super(mView) {
        this.view = mView
    }

    /**
     * addOrSub true is sent as "2" and false as "1"; the id goes under the plural key
     * meditationIds as a single value.
     */
    fun collect(meditationId: Long?, addOrSub: Boolean, meditationType: Int?, onSuccess: (msg: Any?) -> Unit) {
        val map = hashMapOf<String, String>()
        map["meditationIds"] = meditationId.toString()
        map["addOrSub"] = if (addOrSub) "2" else "1"
        map["meditationType"] = meditationType.toString()

        addDisposable(PresenterUtils.execute<Any>(meditationService.collect(map), mvpView) { onSuccess(it) })
    }

    fun shareInfo(meditationId: Long?, onSuccess: (msg: ShareInfoBean?) -> Unit) {
        val map = hashMapOf<String, String>()
        // The share type is fixed at "1" for every call from here.
        map["type"] = "1"
        map["meditationId"] = meditationId.toString()
        addDisposable(PresenterUtils.execute<ShareInfoBean>(practiceVideoService.getShareInfo(map), mvpView) { onSuccess(it) })
    }

    fun getAllBgm(meditationId: Long?, onSuccess: (list: List<BgmBean>) -> Unit) {
        val map = hashMapOf<String, String>()
        // On error the callback still runs, with an empty list, so callers get a list either way.
        meditationService.getAllBgm(map).executeUtilList<BgmBean, List<BgmBean>>(errorAction = { onSuccess(mutableListOf()) }) {
            onSuccess(it)
        }
    }

    /**
     * Nothing is requested and the callback never runs when aRouterParamBean is null; on success
     * the second callback argument is always null.
     */
    fun periodList(aRouterParamBean: ARouterParamBean?, onSuccess: (List<PeriodMeditionBean>?, List<BgmBean>?) -> Unit) {
        if (aRouterParamBean != null) {
            val map = hashMapOf<String, String>()
            map["meditationId"] = aRouterParamBean.parentMeditationId.toString()
            meditationService.getPeriodList(map).executeUtilList<PeriodMeditionBean, List<PeriodMeditionBean>> { list ->
                onSuccess(list, null)
            }
        }
    }

    fun finishPeriod(isComplete: Boolean) {
        val endResultRecord = BaseResult<Any>().apply {
            message = "play-end"
            data = ManagePlay.routerParam
        }

        val reportPlayEndForMeditationRecord = BaseResult<Any>().apply {
            message = "report-play-end"
            data = ManagePlay.routerParam
        }

        // This "play-end" event is posted before the routerParam null check, so it goes out even
        // when there is no route to report (its data is then null).
        eventPost(MessageEvent.MSG_APP_EVENT_END, endResultRecord.toJson())
        val map = hashMapOf<String, String>()
        val routerParamBean = ManagePlay.routerParam ?: return
        // A parent business type of 26 or an own business type of 27 ends the whole meditation
        // instead of the current period, and skips the period request below.
        if (routerParamBean.parentBusinessType == 26 || routerParamBean.businessType == 27) {
            finishMeditation(isComplete)
            return
        }
        map["periodId"] = ManagePlay.currentPeriod?.periodId.toString()
        PresenterUtils.execute<Any>(practiceVideoService.finishPeriod(map), mvpView, false) {
            // The report-play-end event is sent only for a complete play, and only from the
            // success callback.
            if (isComplete) {
                eventPost(MessageEvent.MSG_APP_EVENT_END, reportPlayEndForMeditationRecord.toJson())
            }
        }
    }

    fun finishMeditation(isComplete: Boolean) {
        // Logged-out users report nothing.
        if (!isLogin()) {
            return
        }
        val map = hashMapOf<String, String>()
        val routerParamBean = ManagePlay.routerParam ?: return
        // Type 26 reports the last period and the parent meditation; type 27 prefers detailId over
        // meditationId, e.g. detailId 5 and meditationId 9 send meditationId=5.
        if (routerParamBean.parentBusinessType == 26 || routerParamBean.businessType == 26) {
            map["lastPeriodId"] = ManagePlay.currentPeriod?.periodId.toString()
            if (routerParamBean.parentMeditationId != null) {
                map["meditationId"] = routerParamBean.parentMeditationId.toString()
            }
        } else if (routerParamBean.parentBusinessType == 27 || routerParamBean.businessType == 27) {
            if (routerParamBean.detailId == null) {
                map["meditationId"] = routerParamBean.meditationId.toString()
            } else {
                map["meditationId"] = routerParamBean.detailId.toString()
            }
        }
        // The duration is the current ManagePlay.position, taken when this method runs.
        map["duration"] = ManagePlay.position.toString()

        val reportPlayEndForMeditationRecord = BaseResult<Any>().apply {
            message = "report-play-end"
            // This clears config on the shared ManagePlay.routerParam itself, not on a copy, so
            // later readers also see it as null; it happens as soon as the record is built, before
            // the request runs.
            ManagePlay.routerParam?.config = null
            data = ManagePlay.routerParam

        }
        PresenterUtils.execute<Any>(practiceVideoService.finishMeditation(map), mvpView, false) {
            if (isComplete) {
                eventPost(MessageEvent.MSG_APP_EVENT_END, reportPlayEndForMeditationRecord.toJson())
            }
        }
    }


    fun postRecord(playTime: String?, callback: ((msg: Any?) -> Unit)? = null) {
        if (!isLogin()) {
            return
        }
        val routerParamBean = ManagePlay.routerParam ?: return
        val map = hashMapOf<String, String>()
        if (ManagePlay.currentPeriod?.periodId != null) {
            map["periodId"] = ManagePlay.currentPeriod?.periodId.toString()
        }
        if (routerParamBean.meditationId != null) {
            map["meditationId"] = routerParamBean.meditationId.toString()
        }
        if (routerParamBean.parentBusinessType == 26 || routerParamBean.businessType == 26) {
            if (routerParamBean.parentMeditationId != null) {
                map["parentMeditationId"] = routerParamBean.parentMeditationId.toString()
            }
        }

        if (!playTime.isNullOrEmpty()) {
            map["playTime"] = playTime
        }
        // For example, with only a periodId set, the map holds two entries and no request is made.
        map["recordDate"] = System.currentTimeMillis().toString()
        // only report when at least two fields besides recordDate are present
        if (map.size >= 3) {
            // The callback is optional and is passed to the execute helper as its result handler.
            PresenterUtils.execute<Any>(practiceVideoService.recordPlay(map), mvpView, false) { result ->
                callback?.invoke(result)
            }
        }
    }


}

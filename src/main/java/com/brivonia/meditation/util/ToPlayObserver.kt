/*
 * Reacts to download events delivered through java.util.Observer. Each MessageEvent carries a
 * VoiceStateBean. Its progress is published to DownHelper.progressLiveData and, on the main
 * thread, shown on the ClipPopM popup when aRouterBean.special holds one. At 100 percent the
 * observer unregisters from ManageMeditationDownload, finishes a player screen showing a different
 * item, then opens the special or regular player. A failure unregisters it and dismisses the
 * popup.
 */
package com.brivonia.meditation.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.ActivitySpecialPlay
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.view.pop.ClipPopM
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.MarketConfigBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.getCurrentPreByPeriod
import com.melrenia.des.utils.toJson
import java.util.Observable
import java.util.Observer
import kotlin.jvm.internal.Ref

class ToPlayObserver(
    private val aRouterBean: ARouterBean,
    private val isSpecial:Boolean,
    private val market:Ref.ObjectRef<MarketConfigBean>,
    private val context: Context
) : Observer {
    override fun update(
        o: Observable?,
        arg: Any?
    ) {

        // Any argument that is not a MessageEvent is ignored; msg is cast without a check, so any
        // other payload throws ClassCastException.
        if (arg !is MessageEvent) {
            return
        }
        val voiceStateBean = arg.msg as VoiceStateBean
        // Only a JsCallBean in unionid supplies per-period progress; anything else yields null,
        // which the branches below treat as 100 percent.
        val jsCallBean: JsCallBean? =
            if (voiceStateBean.unionid is JsCallBean) voiceStateBean.unionid as JsCallBean? else null
        when (arg.what) {
            MessageEvent.MSG_DL_FAIL -> {
                //停止观察并关闭弹窗
                ManageMeditationDownload.deleteObserver2(this)


                if (aRouterBean.special is ClipPopM) {
                    val clipPop: ClipPopM = aRouterBean.special as ClipPopM
                    clipPop.dismiss()
                }
            }
            MessageEvent.MSG_DL_COMPLETE -> {
                //进度为100时停止观察，并跳转播放

                val mapCurrentPeriod = jsCallBean?.mapProgressPeriod
                // A null or empty period map counts as 100, so such a completion event starts
                // playback at once; a partial value such as 50 keeps this observer registered and
                // only refreshes the icon.
                val currentPre =
                    if (mapCurrentPeriod == null || mapCurrentPeriod.isEmpty()) 100 else getCurrentPreByPeriod(
                        jsCallBean?.mapProgressPeriod
                    )

                if (currentPre == 100) {
                    ManageMeditationDownload.deleteObserver2(this)
                }
                DownHelper.progressLiveData.postValue(currentPre)

                // The UI work is posted to the main looper, while postValue above may be called
                // from any thread.
                android.os.Handler(android.os.Looper.getMainLooper()).post {

                    if (aRouterBean.special is ClipPopM) {
                        (aRouterBean.special as ClipPopM).setProgressIcon(currentPre)
                    }
                    //判断是否为当前播放
                    val preParam: ARouterParamBean? = ManagePlay.routerParam
                    // True only when ManagePlay.routerParam matches all three fields; a null field
                    // on both sides also counts as a match.
                    val isPlaying =
                        preParam != null && (aRouterBean.extra?.params?.parentBusinessType == preParam.parentBusinessType) &&
                                (aRouterBean.extra?.params?.parentMeditationId == preParam.parentMeditationId) &&
                                (aRouterBean.extra?.params?.periodId == preParam.periodId)

                    //单列完成->播放
                    if (currentPre == 100) {

                        val intent = Intent()
                        if (isSpecial){
                            // For a different item, a special player already on top is finished so
                            // the newly started one replaces it; the same item's player is left
                            // alone.
                            if (!isPlaying) {
                                val activity: Activity? = AppManager.topActivity()
                                if (activity is ActivitySpecialPlay) {
                                    activity.finish()
                                }
                            }

                            // The market config travels as JSON inside the params passed as the
                            // "ARouterParamBean" extra.
                            val config = toJson(market.element)
                            aRouterBean.extra?.params?.config = config
                            intent.setClass(
                                context,
                                ActivitySpecialPlay::class.java
                            )
                            intent.putExtra(
                                "ARouterParamBean",
                                aRouterBean.extra?.params
                            )
                            // Starting an activity from a Context that is not an Activity requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)

                        } else{
                            if (!isPlaying) {
                                val activity: Activity? = AppManager.topActivity()
                                if (activity is ActivityPlay) {
                                    activity.finish()
                                }
                            }
                            // The regular player is launched through toActivityPlay instead of an
                            // Intent built here.
                            toActivityPlay(context,aRouterBean)
                        }
                        if (aRouterBean.special is ClipPopM) {
                            (aRouterBean.special as ClipPopM).dismiss()
                        }
                    }
                }
            }
            //更新进度条
            MessageEvent.MSG_DL_PROGRESS -> {
                val mapCurrentPeriod = jsCallBean?.mapProgressPeriod
                // Same percentage rule as on completion, but progress events never unregister the
                // observer or start playback.
                val currentPre =
                    if (mapCurrentPeriod == null || mapCurrentPeriod.isEmpty()) 100 else getCurrentPreByPeriod(
                        jsCallBean?.mapProgressPeriod
                    )
                DownHelper.progressLiveData.postValue(currentPre)

                android.os.Handler(android.os.Looper.getMainLooper()).post {

                    if (aRouterBean.special is ClipPopM) {
                        (aRouterBean.special as ClipPopM).setProgressIcon(currentPre)
                    }

                }
            }
            else -> {
            }
        }
    }

}

/*
 * Runs the main activity's startup work as a suspend block, one step after another in a fixed
 * order. It first calls the presenter's initData and initConfig, then requests text and hands it
 * back to the activity. Next it registers the WeChat app, updates the widget, sets up analytics
 * with the channel held in the shared Ref, and sets the default notification header and alert
 * channel. It ends with a retention check based on the first-launch time saved in preferences. The
 * channel is read from the Ref when this block runs, so the caller must fill it in before
 * invoking.
 */
package com.brivonia.wzhxl.ui.main

import android.media.RingtoneManager
import com.umeng.commonsdk.UMConfigure
import com.brivonia.commonlibrary.registerWechatApp
import com.brivonia.wzhxl.R
import io.karn.notify.Notify
import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.brivonia.wzhxl.utils.GlobalLogHelper
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.http.HttpBase
import app.datetime.formatMillisWith
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.getSpf
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class FirstFocusTask(
    private val activity: ComposeMainActivity,
    private val channel: Ref.ObjectRef<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.presenter.initData()
        activity.presenter.initConfig()

        // The callback passes the received text straight to the activity. When it runs is up to
        // the presenter.
        activity.presenter.requestText { text ->
            activity.onTextReceived(text)
        }

        registerWechatApp()

        ExtendAppWidget.upWidget()

        // umeng 初始化
        UMConfigure.sChannel = this.channel.element
        UMConfigure.init(BaseApplication.getApplication(), "YOUR_UMENG_APP_KEY", HttpBase.getAppEntry(), UMConfigure.DEVICE_TYPE_PHONE, null)

        // 初始化 通知
        Notify.defaultConfig {
            header {
                headerText = activity.getString(R.string.app_name)
                icon = R.mipmap.ic_launcher
                color = activity.application.colorRes(R.color.colorPrimary)
            }

            alerting("application_notification") {
                lightColor = -1
                vibrationPattern = listOf(200L, 1000L)
                lockScreenVisibility = 1
                channelImportance = 2
                channelName = "聊天消息"
                channelDescription = "IM消息通知"
                sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) // 默认通知铃声
            }
        }

        // 留存统计
        val firstTime = getSpf().getLong("spf_first_time", 0)
        // With 0 the retention check is skipped entirely.
        if (firstTime > 0) {
            // Moves the stored time back 86,400,000 ms (24 hours) before it is formatted as a
            // date.
            val time = firstTime - 86400000
            val day = time.formatMillisWith()
            val count = DateUtil.countDays(day, "yyyy-MM-dd")
            LogUtils.logd("${GlobalLogHelper.TAG} count=$count $day  $time")

            // Only a count of exactly 1 logs APP_RETENTION. Any other count produces just the
            // debug line above.
            if (count == 1) {
                GlobalLogHelper.milog("APP_RETENTION")
            }
        }

    }
}

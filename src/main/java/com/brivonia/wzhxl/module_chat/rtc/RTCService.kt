/*
 * Runs as a started, unbound service that keeps a call going behind an ongoing, silent
 * notification. onCreate posts that notification through a channel created once on Android 8 and
 * above, and onDestroy and onTaskRemoved cancel it by the same id. onStartCommand returns
 * START_STICKY so the system may recreate the service after killing it.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.LogUtils
import app.ids.DrawableIds2

class RTCService : Service() {

    /**
     * Must be the same for the channel and the notification builder, or the notification targets a
     * missing channel on Android 8 and above.
     */
    private val channelId = "on_video"

    private fun cancelNotification() {
        val manager =
            this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // 1000 + 5 = 1005, the id passed to startForeground.
        manager.cancel(1000 + 5)
    }

    /**
     * 创建一个渠道（Channel）
     * android 8及以上使用通知依赖于渠道
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Returns early when the channel exists, so the settings below apply only at first
            // creation.
            if (mNotificationManager.getNotificationChannel(channelId) != null) {
                return
            }
            val channel: NotificationChannel =
                NotificationChannel(
                    channelId,
                    "通话告知",  //channelName  应用对于用户可见的名称
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            channel.description = "通话告知，避免中断"
            //设置通知在锁屏上的可见性
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            //是否禁用通知上的震动
            channel.enableVibration(false)
            //是否禁用通知上的led灯
            channel.enableLights(false)
            channel.setSound(null, null)
            mNotificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * 启动前台服务通知
     */
    private fun startForegroundNotification() {
        try {
            // The notification is posted only when the app is not foreground-idle; otherwise the
            // service runs without it.
            if (!BaseApplication.instance.isInForegroundIdle()) {
                // Falls back to a launcher intent limited to this package when no launch intent
                // exists.
                val mainIntent = packageManager.getLaunchIntentForPackage(packageName)
                    ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and
                // replaces its extras.
                val contentIntent = PendingIntent.getActivity(
                    this,
                    0,
                    mainIntent,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                createNotificationChannel()

                val notification =  NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(DrawableIds2.ic_chat_accept)
                    .setAutoCancel(false)
                    .setLocalOnly(true)
                    .setOngoing(true)
                    .setSound(null)
                    .setContentIntent(contentIntent)
                    .build()
                //开场前台服务
                startForeground(1000 + 5, notification)
            }
        }catch (e : Exception){
            // A failure is only printed, leaving the service running without foreground status.
            e.printStackTrace()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        startForegroundNotification()
        super.onCreate()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.logd("RTCService onDestroy")
        cancelNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.logd("RTCService onStartCommand")
        // 发生异常销毁时可以自动重启该service
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Removing the task from recents clears the notification but does not stop the service
        // here.
        cancelNotification()
    }


}

/*
 * Arms a one-shot broadcast that fires after the delay between the server's current time and
 * DateUtil.tomorrow of that time, and on delivery, if the user is logged in, re-runs initMqtt.
 * registerReceivers fetches server time, clears any earlier schedule, registers the receiver,
 * builds the PendingIntent and arms AlarmManager or, lacking exact-alarm permission, a Timer.
 * pendingIntent is the shared "armed" flag: is2026 reports it and unregisterReceivers acts only
 * when it is set. Because unregistering comes first, the receiver object is never registered
 * twice.
 */
package com.melrenia.des.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.http.fetchServerTime
import com.melrenia.des.common.http.initMqtt
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

object MqttTime {
    /**
     * The same string is used for the IntentFilter and the outgoing Intent, so both sides must
     * keep using this property.
     */
    var TEST_ACTION = BaseApplication.getApplication().getPackageName() + ".MQTT_TIME_ACTION"
    val alarmManager: AlarmManager by lazy {
        BaseApplication.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Set by registerReceivers and cleared by unregisterReceivers, so it is non-null only while a
     * schedule is armed.
     */
    var pendingIntent: PendingIntent? = null

    /**
     * Only created on API 31+ when exact alarms are not permitted; otherwise it stays null.
     */
    private var timer: Timer? = null

    fun is2026(): Boolean {
        LogUtils.logd("MqttTime is2026 ${(pendingIntent != null)}")
        return pendingIntent != null
    }

    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            var action = intent?.action
            if (TEST_ACTION == action) {
                LogUtils.logd("MqttTime onReceive")
                // Unregistering first makes delivery one-shot: it cancels the alarm or timer,
                // clears pendingIntent and unregisters this receiver before MQTT is touched.
                unregisterReceivers()
                if (isLogin()) {
                    LogUtils.logd("MqttTime onReceive initMqtt $action")
                    initMqtt {
                        LogUtils.logd("MqttTime onReceive initMqtt it=${it}")
                    }
                }
            }
        }
    }

    fun registerReceivers() {
        fetchServerTime {
            val tomorrow = DateUtil.tomorrow(it)
            // 距离第二天的毫秒数
            var minus = tomorrow - it

            // 计算相差几小时
            var intHour = TimeUnit.MILLISECONDS.toHours(minus)
            // 计算在剩下的时间后相差的分钟
            var intMinute = (TimeUnit.MILLISECONDS.toMinutes(minus)) % 60
            // 计算在剩下的时间后相差的秒
            var intSecond = (TimeUnit.MILLISECONDS.toSeconds(minus)) % 60

                // The log splits the delay into h:m:s; e.g. minus = 5,430,000 ms gives 1 hour, 90
                // % 60 = 30 minutes and 5430 % 60 = 30 seconds.
                LogUtils.logd("MqttTime 1 ${minus}  ${intHour}:${intMinute}:${intSecond}")
                //注销广播时钟
                unregisterReceivers()
                LogUtils.logd("MqttTime 2 ${minus}")
                // 注册广播接收者
                val filter = IntentFilter(TEST_ACTION)
                // Registered on the application context, so it is not tied to any activity and
                // must be removed through unregisterReceivers.
                BaseApplication.getApplication().registerReceiver(receiver, filter)

                // 创建一个 PendingIntent，用于广播接收者
                var intent = Intent()
                intent.action = TEST_ACTION
                intent.setPackage(BaseApplication.getApplication().packageName)
                // Request code 0 with the same action and package yields the same PendingIntent
                // each time, and FLAG_UPDATE_CURRENT refreshes it rather than creating another;
                // FLAG_IMMUTABLE is mandatory from API 31.
                pendingIntent = PendingIntent.getBroadcast(BaseApplication.getApplication(), 0, intent,PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                if (Build.VERSION.SDK_INT >= 31) {
                    if (hasExactAlarmsPermission()) {
                        // The delay measured against server time is added to the boot-based clock,
                        // so later changes to the device wall clock do not move the trigger.
                        val triggerTime = SystemClock.elapsedRealtime() + minus
                        alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                triggerTime,
                                pendingIntent!!
                        )
                    } else {
                        // 没有精确闹钟权限时用 Timer 发送广播
                        timer = Timer()
                        // The TimerTask sends the same intent directly on the Timer's thread; it
                        // exists only inside this process.
                        timer!!.schedule(object : TimerTask() {
                            override fun run() {
                                LogUtils.logd("MqttTime schedule ${minus}")
                                BaseApplication.getApplication().sendBroadcast(intent)
                            }
                        }, minus)
                    }
                } else if (Build.VERSION.SDK_INT >= 23) {
                    val triggerTime = SystemClock.elapsedRealtime() + minus
                    alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            triggerTime,
                            pendingIntent!!
                    )
                } else {
                    // setExactAndAllowWhileIdle does not exist below API 23, so plain setExact is
                    // used.
                    val triggerTime = SystemClock.elapsedRealtime() + minus
                    alarmManager.setExact(
                            AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            triggerTime,
                            pendingIntent!!
                    )
                }
        }
    }

    /**
     * Does nothing when pendingIntent is null, so a repeat call or one made before
     * registerReceivers never unregisters a receiver that is not registered.
     */
    fun unregisterReceivers() {
        if (pendingIntent != null) {
            LogUtils.logd("MqttTime unregisterReceivers")
            alarmManager.cancel(pendingIntent!!)
            timer?.cancel()
            timer = null
            pendingIntent = null
            BaseApplication.getApplication().unregisterReceiver(receiver)
        }
    }
}

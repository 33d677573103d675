/*
 * Sets up Alibaba cloud push for the app and links this device to the user's account on the
 * backend. initPushService initializes PushServiceFactory with the application, and the other
 * calls reach the push service through getCloudPushService. initPush creates the notification
 * channels, runs the extra module setup and then registers with the cloud service. The remaining
 * methods are called separately. updateAccountBinding links or unlinks an account, bindDeviceId
 * reports a device id to the backend, and parsePushExtra reads a push payload out of a launch
 * Intent.
 */
package com.melrenia.des.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.xiaomi.mipush.sdk.MiPushMessage
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.push.vivo.VivoPushRegister
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import io.reactivex.Observable
import initializer.ExtraInitializer
import io.reactivex.schedulers.Schedulers
import app.push.oppo.OppoPushRegister
import java.util.concurrent.TimeUnit

/**
 * 阿里巴巴推送通道工具类
 */
object AliChannelUtils {

    private var isEnabled = true

    /**
     * Id of the general push channel. createImNotificationChannel declares its own local channelId
     * that shadows this one.
     */
    private val channelId = "ali_push"//Notification channelId

    val logTag = "AliChannelUtils MYPUSH"

    fun initPushService() {
        PushServiceFactory.init(BaseApplication.getApplication())

    }

    /**
     * The channels are created before registering. Registration succeeds or fails asynchronously,
     * and the result is only logged.
     */
    fun initPush() {
        //初始化android通道
        createPushNotificationChannel()
        //初始化Oppo通道
        createImNotificationChannel()

        // 设置推送日志级别
        PushServiceFactory.getCloudPushService().setLogLevel(1)
        initModules()
        // 阿里云号注册推送服务
        PushServiceFactory.getCloudPushService()?.register(
            BaseApplication.getApplication(),
            createCallback("initCloudChannel") { b, s, s1 ->
                LogUtils.loge("$logTag initCloudChannel onSuccess $s   $s1")
            })
    }

    /**
     * Clears routes only if ARouterUtil returns a config, then runs the vivo registration and
     * ExtraInitializer in that order.
     */
    fun initModules() {
        ARouterUtil.getRouterConfig()?.clearRoute()
        //vivo初始化
        VivoPushRegister.register(BaseApplication.getApplication())
        //初始化模块
        ExtraInitializer.initialize()
    }

    /**
     * Adapts an optional Kotlin lambda to the SDK's CommonCallback. The tag only appears in log
     * lines, so each caller passes its own tag to tell its results apart.
     */
    fun createCallback(
        tag: String = "createChannel",
        onCallback: ((isSuccess: Boolean, errorCode: String?, errorMessage: String?) -> Unit)? = null
    ): CommonCallback {
        return PushCallback(tag, onCallback)
    }

    /**
     * onFailed passes both SDK strings through unchanged.
     */
    class PushCallback(
        private val tag: String,
        private val onCallback: ((isSuccess: Boolean, errorCode: String?, errorMessage: String?) -> Unit)?
    ) : CommonCallback {
        override fun onFailed(p0: String?, p1: String?) {
            LogUtils.loge("$logTag $tag onFailed p0=$p0--p1=$p1")
            onCallback?.invoke(false, p0, p1)
        }

        override fun onSuccess(p0: String?) {
            LogUtils.loge("$logTag $tag onSuccess p0=$p0")
            // On success, the SDK's single response string arrives in the errorCode slot, and
            // errorMessage is always null.
            onCallback?.invoke(true, p0, null)
        }
    }


    //创建专门给Oppo 开发者下开放渠道消息通道
    @RequiresApi(Build.VERSION_CODES.O)
    fun createImNotificationChannel() {
        // Nothing is created below API 26 or when OppoPushRegister reports no support.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O&& OppoPushRegister.isSupported()) {
            val notificationManager = BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channelId =
            "channel_IM_sys"
            val channelName = "系统类消息"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channelDescription = "个人订单变化、快递通知、订阅内容更新、评论互动、会员积分变动等，与单个用户信息强相关的内容"
            // Because the method returns early when the channel exists, editing the name,
            // description or vibration below does not change a channel already present on a
            // device.
            var notificationChannel = notificationManager.getNotificationChannel(channelId)
            if (notificationChannel != null) {
                //如果存在，则不创建
                return
            }

            
            notificationChannel = NotificationChannel(channelId, channelName, importance)
            //通道描述
            notificationChannel.description = channelDescription

            //锁屏显示通知
            notificationChannel.lockscreenVisibility=Notification.VISIBILITY_PUBLIC;
            //设置震动模式
            notificationChannel.enableVibration(true)
            // Android reads this pattern as alternating wait and vibrate times in milliseconds.
            // Here that means wait 200, vibrate 200, wait 200, vibrate 200.
            notificationChannel.vibrationPattern = longArrayOf(200, 200, 200,200)
            //是否会闪光
            notificationChannel.enableLights(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    //创建推送渠道
    @RequiresApi(Build.VERSION_CODES.O)
    fun createPushNotificationChannel() {
        // Unlike the IM channel, this one is created on every API 26+ device, with no vendor
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val id = channelId
            val name = "推送通知"
            val description = "活动推送，信息推送等"

            // This uses the same early return as the IM channel, so changes to these settings only
            // reach new installs.
            var notificationChannel = notificationManager.getNotificationChannel(id)
            if (notificationChannel != null) {
                //如果存在，则不创建
                return
            }
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            notificationChannel = NotificationChannel(id, name, importance)
            //通道描述
            notificationChannel.description = description
            //锁屏显示通知
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            //是否允许震动
            notificationChannel.enableVibration(true)
            //设置通知出现时的震动（如果 android 设备支持的话）
            notificationChannel.vibrationPattern = longArrayOf(200, 200, 200,200)
            notificationChannel.enableLights(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }


    fun getDeviceId():String?{
        // Returns null when getCloudPushService returns null.
        return PushServiceFactory.getCloudPushService()?.deviceId
    }
    //更新账号绑定信息
    fun updateAccountBinding(id: String?, isBind: Boolean = true) {
        if (isBind) {
            // A null id makes the bind a silent no-op. The unbind branch ignores id entirely.
            val id = id ?: return
            PushServiceFactory.getCloudPushService()?.bindAccount(id,createCallback("bindAccount") { b, s, s1 ->  }
            )
        } else {
            PushServiceFactory.getCloudPushService()?.unbindAccount(createCallback("unbindAccount"))
        }
    }
    //绑定推送设备id，最多尝试3次
    fun bindDeviceId(deviceId:String?=null,phoneType:String?=null) {
        // Written by the request's success callback and read by later ticks. Once true, the
        // remaining ticks do nothing.
        var isBind=false
        // Emits 0, 1 and 2 at 1 s, 16 s and 31 s, so there are at most three attempts. The
        // intervals are fixed and do not back off.
        Observable.intervalRange(0,3,1000,15000,TimeUnit.MILLISECONDS)
            .doOnNext {
                if (isBind) {
                    return@doOnNext
                }
                val params = HashMap<String, String>()
                // A phoneType argument is sent and also saved. Without one, the saved value from
                // an earlier call is reused.
                if(phoneType.isNullOrEmpty().not()){
                    params["phoneType"] = phoneType.getEmpty()
                    spf.putString("spf_push_device_id_TYPE", phoneType.getEmpty()).commit()
                }else{
                    spf.getString("spf_push_device_id_TYPE","")?.let {
                        if(it.isNotEmpty()){
                            params["phoneType"] = it
                        }
                    }
                }
                //华为的device_id
                if(deviceId.isNullOrEmpty().not()){
                    // The device id argument is stored under the Huawei key and takes priority
                    // over the saved id and the cloud push id.
                    params["deviceId"] = deviceId.getEmpty()
                    spf.putString("spf_push_device_id_Huawei", deviceId.getEmpty()).commit()
                }else{
                    spf.getString("spf_push_device_id_Huawei","").let {
                        if(!it.isNullOrEmpty()){
                            params["deviceId"] = it
                        }else{
                            // This is the last fallback, the cloud push device id. It also sets
                            // phoneType to "ali", overwriting any type chosen above.
                            getDeviceId()?.let {  deviceId->
                                if(deviceId.isNotEmpty()){
                                    params["deviceId"] =deviceId
                                    params["phoneType"] = "ali"
                                }
                            }
                        }
                    }
                }
                LogUtils.loge("$logTag bindPush ${params.toJson()} ")
                //绑定远端推送id
                if (params.isNotEmpty()&&params.containsKey("deviceId")) {
                    // The request is sent only when some device id was found. Otherwise the tick
                    // does nothing and the next tick tries again.
                    userService.bindPush2(params)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            isBind = true
                            LogUtils.loge("$logTag bindPush success $it ")
                        }, {
                            // A failed request only shows a toast. The interval keeps running, so
                            // later ticks retry.
                            it.toastException()
                        })
                }
            }
            .subscribe({}, {
                it.toastException()
            })
    }

    /**
     * 解析推送从intent
     */
    fun parsePushExtra(intent: Intent?): AliPushBean? {
        var push1: String? = null
        // The payload is looked up in three places, each overriding the previous: the plain "wwyy"
        // extra, the "wwyy" entry of a Xiaomi MiPushMessage, and then "key_push" if still empty.
        push1 = intent?.getStringExtra("wwyy")
        //小米的跳转
        if (intent?.hasExtra("key_message").toBooleanNonNull()) {
            val message = intent?.getSerializableExtra("key_message")
            if (message is MiPushMessage) {
                push1 = message.extra?.get("wwyy")
            }
        }
        // "key_push" is only read when neither of the earlier sources gave a non-empty string.
        if (push1.isNullOrEmpty()) {
            push1 = intent?.getStringExtra("key_push")

        }
        if (!push1.isNullOrEmpty()) {
            Log.e(logTag, "BaseMainActivity getPushExtraData  push1=$push1")
            // Only strings containing "wwyy" are parsed as JSON. Any other payload is wrapped raw
            // in the wwyy field of a new bean.
            if(push1.contains("wwyy")) {
                val bean = push1.fromJson(AliPushBean::class.java)
                //处理vivo的通知栏id
                if (intent?.hasExtra("vivo_push_messageId").toBooleanNonNull()) {
                    val vivoMesageId = intent?.getStringExtra("vivo_push_messageId")
                    bean?._ALIYUN_NOTIFICATION_ID_=vivoMesageId
                }
                // When both message ids are present, _push_msgid is applied second and wins over
                // the vivo id.
                if(intent?.hasExtra("_push_msgid").toBooleanNonNull()){
                    val extra = intent?.getStringExtra("_push_msgid")
                    bean?._ALIYUN_NOTIFICATION_ID_=extra
                }
                bean?.sourceString = "推荐"
                // If parsing returned null or left wwyy empty, a fresh bean carries the raw
                // string. That bean lacks the notification id and the sourceString set above.
                if (bean?.wwyy.isNullOrEmpty()) {
                    return AliPushBean().also {
                        it.wwyy = push1
                    }
                }
                return bean
            }else{
                return AliPushBean().apply {
                    wwyy=push1
                }
            }
        }
        // Returned when the Intent is null or no source held a non-empty payload.
        return null
    }

}

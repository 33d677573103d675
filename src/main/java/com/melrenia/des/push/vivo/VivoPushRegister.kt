/*
 * Sets up vivo push. register checks the context, the process and device support, then initializes
 * the client and turns push on. The turnOnPush callback fetches the registration ID and binds it
 * to the Ali channel, and register also adds a local receiver for unread-badge broadcasts. The
 * fetched ID is kept in regId so that PushMessageReceiverImpl can skip binding the same ID a
 * second time.
 */
package com.melrenia.des.push.vivo

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.sdk.android.push.utils.SysUtils
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toastException

object VivoPushRegister {
    private var appContext:Context? = null
    private var badgeReceiver: VivoBadgeReceiver? = null
    /**
     * Stays empty until a query returns a non-empty ID.
     */
    private var regId : String = ""

    fun getRegId2(): String {
        return regId
    }

    fun setRegId(regId: String) {
        this.regId = regId
    }

    fun isSupported():Boolean{
        // Any exception from the client is shown through toastException, and the device is then
        // reported as unsupported.
        return  try {
            PushClient.getInstance(BaseApplication.getApplication()).isSupport
        }catch (e:Exception){
            e.toastException("VivoRegister 出错")
            false
        }

    }

    private fun fetchRegId(context: Context ,status:Int){
        LogUtils.logd("VivoPushRegister  MYPUSH oPushRegister turnOnPush $status")
        // Only status 0 from turnOnPush leads to the ID query; any other status is just logged.
        if (status == 0) {
            try {
                //获取regID
                PushClient.getInstance(context).getRegId(object : IPushQueryActionListener {
                    override fun onSuccess(regId: String?) {
                        LogUtils.logd("VivoPushRegister  MYPUSH onReceiveRegId regId:$regId")
                        if(null != regId && regId.isNotEmpty()){
                            // The ID is stored before binding, so a later onReceiveRegId with the
                            // same value does not bind it again.
                            setRegId(regId)
                            //绑定使用厂商push
                            AliChannelUtils.bindDeviceId( regId ,"vivo")
                        }
                    }

                    override fun onFail(msg: Any?) {
                        val errorCode = msg as Int
                        onFail(errorCode)
                    }

                    fun onFail(errorCode: Int) {}
                })
            } catch (e: java.lang.Exception) {
                e.toastException("获取vivo regid出错")
            }

        }

    }



    /**
     * 只在主进程初始化
     */
    fun register(context: Context?): Boolean {
        if (context == null) {
            return false
        }
       try{

           appContext = context.applicationContext
           // appContext is set before this check, so it is filled even when register returns false
           // outside the main process.
           if (!SysUtils.isMainProcess(context)) {
               LogUtils.logd("VivoPushRegister  MYPUSH not in main process, return")
               return false
           }

           if (PushClient.getInstance(context).isSupport) {
               LogUtils.logd("VivoPushRegister  MYPUSH start")

               val pushConfig = PushConfig.Builder().agreePrivacyStatement(true) // 务必调用， 在用户同意隐私协议后传true
                   .build()
               PushClient.getInstance(context).initialize(pushConfig)

               PushClient.getInstance(context).turnOnPush { status -> fetchRegId(context,status) }

               //注册角标 vivo
               badgeReceiver = VivoBadgeReceiver()
               val filter = IntentFilter()
               filter.addAction("msg.action.ACTION_MPM_MESSAGE_BOX_UNREAD")
               // Because the receiver is registered with LocalBroadcastManager, only broadcasts
               // sent through the local manager in this process reach it.
               LocalBroadcastManager.getInstance(context).registerReceiver(badgeReceiver!!,filter)

               try {
                   PushClient.getInstance(context).checkManifest();
               }catch (e:Exception){
                   e.toastException("VivoPushRegister  MYPUSH")
               }

               return true
           } else {
               LogUtils.logd("VivoPushRegister  MYPUSH this device is not support vPush")
           }

       }catch (e:Throwable){
         // Any Throwable from the steps above ends here, is logged without detail, and register
         // then returns false.
         LogUtils.logd("VivoPushRegister  MYPUSH register")
       }

        return false
    }
}

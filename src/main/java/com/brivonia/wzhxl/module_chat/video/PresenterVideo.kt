/*
 * Presenter for the video chat screen. Before a call's floating window appears, it hands a
 * FloatViewCallback to FloatWindowManager, which later asks it to fill and place the window and to
 * report the permission outcome. Two requests go through mqttService: one fetches the switchable
 * call lines and one asks whether the order can be renewed. Both return their results to the
 * caller through lambdas, and mvpView gets a toast when no line is available.
 */
package com.brivonia.wzhxl.module_chat.video

import com.melrenia.des.utils.PresenterUtils.executeUtil
import com.melrenia.des.utils.PresenterUtils.executeUtilString
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.brivonia.wzhxl.module_chat.chat.talk.TChatActivity
import com.brivonia.wzhxl.module_chat.rtc.PresenterMqtt
import com.brivonia.wzhxl.module_chat.rtc.RTCFloatView
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.VideoView
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.model.LineFactoryBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.permission.AVCallFloatView
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull

class PresenterVideo(mView: VideoView) : PresenterMqtt<VideoView>(mView) {


    fun checkVideoPermission(context: Context, video: Boolean, uid: String?, onBehavior: (isToOpenPermiss: Boolean, current: Boolean) -> Boolean?) {

        // The caller's onBehavior is captured here and only runs when FloatWindowManager calls
        // confirmResult.
        val overlayCallback = FloatViewCallback(onBehavior, video, uid, context)
        FloatWindowManager.getInstance().showFloatWindow(context, 0, overlayCallback)


    }


    class FloatViewCallback(
        private val onBehavior: (isToOpenPermiss: Boolean, current: Boolean) -> Boolean?,
        private val video: Boolean,
        private val uid: String?,
        private val context: Context
    ) : FloatWindowManager.OverlayCallback {

        /**
         * Builds the RTC view on the application context, nests it inside floatView and registers
         * it as the player callback, then sets the window's start position.
         */
        override fun onParamXY(mParams: WindowManager.LayoutParams, floatView: AVCallFloatView, size: Point) {
            // The float view drags by itself (AVCallFloatView).
            val view = RTCFloatView(BaseApplication.getInstance())
            view.setVideo(video, uid.getEmpty())
            FloatWindowManager.getInstance().addView(floatView, view, null)
            floatView.playerCallback = view
            // Place the float window at 70% of the screen width, 150dp from the top
            mParams.x = (size.x * 0.7f).toInt()
            mParams.y = context.dip(150)
        }

        override fun confirmResult(isToOpenPermiss: Boolean, isFinish: Boolean): Boolean {
            // onBehavior may return null, and it is converted here because the override must
            // return a non-null Boolean.
            return onBehavior.invoke(isToOpenPermiss, isFinish).toBooleanNonNull()
        }
    }

    fun getLineConfig(orderInfoBean: OrderInfoBean?, function: (List<LineFactoryBean>) -> Unit) {
        val hashMap = HashMap<String, String>()
        hashMap["orderNo"] = orderInfoBean?.orderNo.getEmpty()
        hashMap["businessType"] = orderInfoBean?.businessType.toString().getEmpty()
        // If mqttService returns null, neither the callback nor the toast runs.
        mqttService?.getLineFactories(hashMap)?.executeUtil(mvpView = mvpView) {
            // Because a null or empty list leads to the toast, function only ever receives a
            // non-empty list.
            if (!it.isNullOrEmpty()) {
                function(it)
            } else {
                mvpView?.toast("当前无线路可切换")
            }
        }
    }


    fun userCanOrder(mOrderInfoBean: OrderInfoBean?, function: (Boolean?) -> Unit) {
        val hashMap = HashMap<String, String>()
        val bzhe = mOrderInfoBean?.orderBizType
        hashMap["isRenewal"] = "1"
        // Listen orders send type "1" and the three consult types send "0". Any other type sends
        // no "type" key at all, while "isRenewal" is always "1".
        if (bzhe == TChatActivity.bizTypeListen) {
            hashMap["type"] = "1"
        } else if (bzhe == TChatActivity.bizTypeConsult || bzhe == TChatActivity.bizTypeConsultB || bzhe == TChatActivity.bizTypeConsultC) {
            hashMap["type"] = "0"
        }
        hashMap["userId"] = mOrderInfoBean?.userConfig?.userId.getEmpty()
        hashMap["teacherId"] = mOrderInfoBean?.userConfig?.teacherId.getEmpty()
        // The renewal is checked from the next start time of the current valid order.
        hashMap["startTime"] = mOrderInfoBean?.currentVaildOrder?.nextStartTime.getEmpty()
        // A failed request is reported to the caller as false
        mqttService?.getHomeData(hashMap)?.executeUtilString<Boolean>(isHasNet = true, isToast = false, errorAction = {
            function(false)
        }) { m -> function(m) }
    }


}

/*
 * Called with the Disposable when a network-change subscription starts, and ignores it. On
 * disconnect it shows a toast only if the activity also reports no network. On connect it calls
 * setMqttToken with a fixed label, if an MQTT provider is present.
 */
package com.melrenia.des.activity

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.widget.dialog.ToastDialog
import com.evnevel.kcr.baselibs.R
import io.reactivex.disposables.Disposable

internal class NetWordReceiverAction (private val isConnect: Boolean,private val activity: BaseMainActivity):Function1<Disposable,Unit>{
    override fun invoke(p1: Disposable) {
        if (!isConnect) {
            if (!activity.isNetConnected()) {
                ToastDialog.show(activity.getString(R.string.toast_net_close))
            }
        } else {
            ARouterUtil.getMqttProvider()?.setMqttToken("切换网络")
        }
    }

}

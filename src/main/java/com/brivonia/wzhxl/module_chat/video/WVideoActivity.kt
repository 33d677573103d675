package com.brivonia.wzhxl.module_chat.video

import android.os.Message
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/chat/VideoActivity")
class WVideoActivity : VideoActivity() {
    /** 1022: the order ended, the call is hung up (sent by the rtc timer 549). */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 1022) leaveBySelf("5", timeStr = orderInfo?.currentVaildOrder?.timeStr)
    }

    override fun onBackIntercept(): Boolean {
        super.onBackIntercept()
        showFloatView()
        // Back is always consumed: super's result is ignored and the float view shown.
        return true
    }
}

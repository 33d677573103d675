package com.brivonia.wzhxl.module_chat.video

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/chat/VideoActivity")
class WVideoActivity : VideoActivity() {
    override fun onBackIntercept(): Boolean {
        super.onBackIntercept()
        showFloatView()
        // Back is always consumed: super's result is ignored and the float view shown.
        return true
    }
}

package com.brivonia.livelibrary.live

import com.melrenia.des.common.uplog.UpPropertyBean
import functions.NoArgAction

/**
 * Returns a new bean on every call, with enter set to "live".
 */
object BaseLiveActivityUpPropertyBean2:NoArgAction<UpPropertyBean>{
    override fun invoke(): UpPropertyBean {
        val upPropertyBean = UpPropertyBean()
        upPropertyBean.enter = "live"
        return upPropertyBean
    }
}

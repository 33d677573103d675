/*
 * Builds a new UpPropertyBean on each call, with its enter field set to "live".
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.uplog.UpPropertyBean

object BaseLiveActivityUpPropertyBean2:() -> UpPropertyBean{
    override fun invoke(): UpPropertyBean {
        val upPropertyBean = UpPropertyBean()
        upPropertyBean.enter = "live"
        return upPropertyBean
    }
}

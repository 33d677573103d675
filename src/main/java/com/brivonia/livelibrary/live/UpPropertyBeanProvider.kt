/*
 * Singleton supplier that builds a new property bean with enter set to "live" on each call.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.uplog.UpPropertyBean

internal object UpPropertyBeanProvider : () -> UpPropertyBean {
    override fun invoke(): UpPropertyBean {
        return UpPropertyBean().apply {
            enter = "live"
        }
    }
}

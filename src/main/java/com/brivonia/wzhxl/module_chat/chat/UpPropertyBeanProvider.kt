/*
 * Supplies a new, default-constructed UpPropertyBean on each call; nothing is cached or shared.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.uplog.UpPropertyBean
import kotlin.jvm.functions.Function0

object UpPropertyBeanProvider : Function0<UpPropertyBean> {
    override fun invoke(): UpPropertyBean {
        return UpPropertyBean()
    }

}

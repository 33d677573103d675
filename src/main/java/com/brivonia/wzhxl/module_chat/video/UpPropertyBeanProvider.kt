/*
 * Supplier that builds a new default UpPropertyBean each time it is invoked.
 */
package com.brivonia.wzhxl.module_chat.video

import com.melrenia.des.common.uplog.UpPropertyBean

private object UpPropertyBeanProvider : () -> UpPropertyBean {
    override fun invoke(): UpPropertyBean = UpPropertyBean()
}

/*
 * Supplier that returns a newly constructed default UpPropertyBean on every invocation.
 */
package com.brivonia.wzhxl.module_chat.video

import com.melrenia.des.common.uplog.UpPropertyBean

private object UpPropertyBeanAppLogProvider : () -> UpPropertyBean {
    override fun invoke(): UpPropertyBean = UpPropertyBean()
}

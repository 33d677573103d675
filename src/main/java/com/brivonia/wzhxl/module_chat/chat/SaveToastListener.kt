/*
 * Shows a "已保存" toast dialog when the save result is true; false shows nothing.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.widget.dialog.ToastDialog
import kotlin.jvm.functions.Function1

object SaveToastListener : Function1<Boolean, Unit> {
    override fun invoke(isSaved: Boolean) {
        if (isSaved) {
            ToastDialog.show("已保存", true)
        }
    }
}

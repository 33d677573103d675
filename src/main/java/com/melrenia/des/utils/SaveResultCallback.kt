/*
 * Shows a save-succeeded toast when a save reports true, and does nothing when it reports false.
 */
package com.melrenia.des.utils

import com.melrenia.des.widget.dialog.ToastDialog

/**
 * 保存结果回调
 */
internal object SaveResultCallback : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            ToastDialog.show("保存成功")
        }
    }
}

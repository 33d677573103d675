/*
 * A single stateless instance that dismisses whatever popup it is given.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.widget.dialog.BasePopupWindow

object DismissPopupAction :(BasePopupWindow) -> Unit{
    override fun invoke(basePop: BasePopupWindow) {
        basePop.dismiss()
    }
}

/*
 * After a copy, shows a short toast with PraticeChatCompose as its context, then clears the
 * selection.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.widget.Toast

class CopySuccessAction(
    private val compose: PraticeChatCompose
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(compose, "复制成功", Toast.LENGTH_SHORT).show()
        compose.viewCheckModel.clearSelection()
    }
}

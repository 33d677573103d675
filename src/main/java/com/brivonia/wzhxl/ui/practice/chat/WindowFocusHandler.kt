/*
 * On window focus changes, shows a non-cancelable dialog whose confirm button leads through
 * DialogSettingsHandler to compose.openSettion.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.widget.dialog.TitltDialog
import kotlin.jvm.internal.Ref

class WindowFocusHandler(
    private val isNotifyEnable: Ref.BooleanRef,
    private val compose: PraticeChatCompose
) : Function1<Boolean, Unit> {
    override fun invoke(hasFocus: Boolean) {
        // The shared ref is read on each call, so changes made elsewhere apply; every qualifying
        // focus loss builds a new dialog.
        if (isNotifyEnable.element && !hasFocus) {
            val dialog = TitltDialog(
                "温馨提示",
                "打开通知权限，及时接收小队消息\n不再错过队友们的呼唤～",
                "确定",
                onClickListener = DialogSettingsHandler(compose)
            )
            dialog.isCancelable = false
            dialog.show(compose.supportFragmentManager)
        }
    }
}

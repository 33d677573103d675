/*
 * Handles the camera permission result on the video branch. Success continues through
 * accessNoNecePermission to LiveConfigRetryAction. Refusal stores 1 in isPermission if the camera
 * rationale can still be shown, or 2 otherwise, and then calls handleChatFun.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import com.brivonia.wzhxl.module_chat.util.accessNoNecePermission
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

class LiveConfigPermissionCallback(
    private val activity: BaseChatActivity,
    private val isPermission: Ref.IntRef,
    private val chatFunBean: ChatFunBean
) : Function2<Boolean, BasePopupWindow?, Unit> {
    override fun invoke(success: Boolean, pop: BasePopupWindow?) {
        if (success) {
            activity.accessNoNecePermission(pop,
                LiveConfigRetryAction(activity, isPermission, chatFunBean)
            )
        } else {
            if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                isPermission.element = 1
            } else {
                isPermission.element = 2
            }
            // Unlike the refusal path in LiveConfigCallback, this call passes an extra true
            // argument.
            BaseChatActivity.handleChatFun(activity, isPermission.element, chatFunBean, true)
        }
    }
}

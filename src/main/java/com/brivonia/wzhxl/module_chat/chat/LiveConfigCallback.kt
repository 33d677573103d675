/*
 * Handles a permission result at the start of live call setup. On success, a truthy liveType goes
 * on to request camera permission and LiveConfigPermissionCallback, while other types go straight
 * to accessNoNecePermission with LiveConfigFallbackAction. On refusal it stores 1 in the shared
 * isPermission ref if the RECORD_AUDIO rationale can still be shown, or 2 otherwise, and logs the
 * second case before calling handleChatFun.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import com.brivonia.wzhxl.module_chat.util.accessNoNecePermission
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.getCarmePermission
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

class LiveConfigCallback(
    private val chatFunBean: ChatFunBean,
    private val activity: BaseChatActivity,
    private val isPermission: Ref.IntRef
) : Function2<Boolean, BasePopupWindow?, Unit> {
    override fun invoke(success: Boolean, pop: BasePopupWindow?) {
        if (success) {
            if (toBooleanNonNull(chatFunBean.liveType)) {
                activity.getCarmePermission(
                    true,
                    "为确保视频通话画面正常获取，建议您同意并开启",
                    pop
                ) { granted, window ->
                    LiveConfigPermissionCallback(activity, isPermission, chatFunBean)(granted, window)
                }
            } else {
                activity.accessNoNecePermission(pop,
                    LiveConfigFallbackAction(activity, isPermission, chatFunBean)
                )
            }
        } else {
            if (activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                isPermission.element = 1
            } else {
                isPermission.element = 2
                UpLogHelper.appLogWithDefaults(
                    "麦克风权限被拒绝",
                    "20035",
                    property = activity.upProperty
                )
            }
            // Reached by both refusal outcomes, so handleChatFun always receives 1 or 2 here.
            BaseChatActivity.handleChatFun(activity, isPermission.element, chatFunBean)
        }
    }
}

/*
 * Loads history from the first adapter item that is a MsgInfoBean with status "1", guarded by the
 * activity's foreground flag. The flag is cleared on entry, so repeated calls do nothing until a
 * loading callback sets it back to true after 210 ms.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.viewVisible

class InitListCheck(
    private val activity: BaseChatActivity
) : Function0<Unit> {
    override fun invoke() {
        if (BaseChatActivity.isInForeground(activity)) {
            BaseChatActivity.setInForeground(activity,  false)
            val list = activity.chatAdapter?.data
            val current = list?.firstOrNull { item ->
                item is MsgInfoBean && item.status == "1"
            } as? MsgInfoBean
            if (current == null) return
            val selectedMsg = BaseChatActivity.getCurrentMsg(activity)
            // Skips when that message is already the selected one, so the same history is not
            // requested again.
            if (selectedMsg?.msgUid == current.msgUid) return
            BaseChatActivity.setSelectedMsg(activity,  current)
            val loadingView = BaseChatActivity.getRootView(activity)
            // Only a hidden loading view starts a request, so no second request is sent while the
            // view is shown.
            if (loadingView != null && !loadingView.isVisiable()) {
                loadingView.viewVisible()
                activity.mPresenter.getHistory(
                    activity.orderInfo, current
                ) { list -> InitListCallback(loadingView, activity)(list) }
            }
        }
    }
}

/*
 * Routes a typed video-config result: code "1" is success and hands the config to action. Any
 * other code goes to PresenterUtils.errorHandle and then to errorAction, in that order.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.utils.PresenterUtils

class PresenterChatLauncherVideoConfigResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((LiveConfigBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<LiveConfigBean>) -> Unit)?
) : (BaseResult<LiveConfigBean>) -> Unit {
    override fun invoke(p1: BaseResult<LiveConfigBean>) {
        // Success needs the exact string "1"; any other value, including null, takes the error
        // branch.
        if (p1.code == "1") {
            // Loading is dismissed only when isHasNet is false and a loading flag is set; with
            // isHasNet true the indicator is left for other handling.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // If data is missing or is not a LiveConfigBean, action still runs but receives null.
            if (p1.data is LiveConfigBean) {
                action?.invoke(p1.data as? LiveConfigBean)
            } else {
                action?.invoke(null)
            }
        } else {
            // Shared error handling runs before errorAction, so the callback sees the view already
            // updated.
            PresenterUtils.errorHandle(p1, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(p1)
        }
    }
}

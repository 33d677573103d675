/*
 * Routes a BaseResult<LiveConfigBean> by its code string, where "1" is the only success value. The
 * constructor flags are fixed per instance: isHasNet decides whether loading is dismissed on
 * success, and the other flags and mvpView are passed to the shared error path.
 */
package com.brivonia.wzhxl.module_chat.rtc

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.utils.PresenterUtils

/**
 * Handles the getLiveReceive response: code "1" hands the config to [action],
 * any other code goes through the shared error handling and [errorAction].
 */
internal class ReceiveVideoResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((LiveConfigBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<LiveConfigBean>) -> Unit)?
) : Function1<BaseResult<LiveConfigBean>, Unit> {

    override fun invoke(result: BaseResult<LiveConfigBean>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and a loading flag is set;
            // with isHasNet true, success leaves the indicator showing.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            val liveConfigBean = result.data
            // A null data still calls action, passing null, so action must accept null.
            if (liveConfigBean is LiveConfigBean) {
                action?.invoke(liveConfigBean)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(
                result,
                isShowState,
                isOnlyLoading,
                isToast,
                mvpView
            )
            // errorAction runs after PresenterUtils.errorHandle and gets the same failed result.
            errorAction?.invoke(result)
        }
    }
}

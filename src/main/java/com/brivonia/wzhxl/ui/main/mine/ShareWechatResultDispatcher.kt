/*
 * Routes a typed ChannelInfoBean result. Code "1" counts as success and passes data, which may be
 * null, to action. Any other code, including null, goes through PresenterUtils.errorHandle and
 * then errorAction.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelInfoBean
import com.melrenia.des.utils.PresenterUtils

/**
 * 将解析结果按业务分支回调给调用方
 *
 * - 成功：直接把 ChannelInfoBean 回传给 [action]
 * - 失败：复用 PresenterUtils.errorHandle 统一toast + 回调 [errorAction]
 */
class ShareWechatResultDispatcher(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((ChannelInfoBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (BaseResult<ChannelInfoBean>) -> Unit {
    override fun invoke(result: BaseResult<ChannelInfoBean>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and loading was requested;
            // when isHasNet is true, this branch leaves loading as it is.
            if (isHasNet.not()) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            action?.invoke(result.data)
        } else {
            // errorHandle runs before errorAction, so the shared toast and state handling happens
            // first.
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }
}

/*
 * Only code "1" counts as success and reaches action. Any other code goes to the shared error
 * handling first and then to errorAction.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.PresenterUtils

/**
 * 处理最终的成功/失败回调分发（属于业务回调）
 * 此 handler 负责在成功时调用 action、在错误时调用 PresenterUtils.errorHandle 与 errorAction
 */
class AppVersionSuccessHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((APPVersionBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<APPVersionBean>) -> Unit)?
) : (BaseResult<APPVersionBean>) -> Unit {
    override fun invoke(result: BaseResult<APPVersionBean>) {
        // This is a string comparison, so a null code or "01" takes the error branch.
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false; with isHasNet true it stays
            // untouched here.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            val data = result.data
            // action runs on every success, receiving null when the mapper left data unset.
            if (data is APPVersionBean) action?.invoke(data) else action?.invoke(null)
        } else {
            // errorHandle runs before errorAction, so the view is updated before the caller's
            // callback fires.
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)

            errorAction?.invoke(result)
        }
    }
}

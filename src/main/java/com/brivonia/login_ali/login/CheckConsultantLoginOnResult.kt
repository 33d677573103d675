/*
 * Handles a typed check result. Code "1" counts as success and delivers the bean, or null, to the
 * optional action. Any other code goes through PresenterUtils.errorHandle and then the optional
 * error callback.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PUserInfoCheckBean
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

internal class CheckConsultantLoginOnResult(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((PUserInfoCheckBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<PUserInfoCheckBean>) -> Unit)?
) : (BaseResult<PUserInfoCheckBean>) -> Unit {
    override fun invoke(baseResult: BaseResult<PUserInfoCheckBean>) {
        //接口请求结果
        if (baseResult.code == "1") {
            //没有网络,再此处取消加载中的提示
            if (!isHasNet) {
                // Loading is hidden only when one of the two flags was set, the same condition
                // under which the show step displays it.
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }
            if (baseResult.data is PUserInfoCheckBean) {
                action?.invoke(baseResult.data as PUserInfoCheckBean)
            } else {
                // A success whose data is missing or has another shape still calls action, with
                // null.
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(baseResult, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(baseResult)
        }
    }
}

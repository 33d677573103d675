/*
 * Routes a converted verification result by its code: "1" counts as success and any other value
 * counts as failure. On success, loading is dismissed only when isHasNet is false and a loading
 * flag is set; the data then goes to action. On failure, PresenterUtils.errorHandle runs first and
 * errorAction runs after it.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 验证结果是否成功
 */
class VerifyLoginCodeFilter(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String?>) -> Unit)?
) : (BaseResult<String?>) -> Unit {
    override fun invoke(t: BaseResult<String?>) {
        PresenterUtils.run {
            if (t.code == "1") {
                if (!isHasNet && (isShowState || isOnlyLoading)) {
                    mvpView?.dismissLoading()
                }
                // Data that is not a String, including null, reaches action as null.
                if (t.data is String) {
                    action?.invoke(t.data as String)
                } else {
                    action?.invoke(null)
                }
            } else {
                PresenterUtils.errorHandle(t, isShowState, isOnlyLoading, isToast, mvpView)

                errorAction?.invoke(t)
            }
        }
    }
}

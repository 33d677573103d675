/*
 * Routes a userDetail BaseResult by its code. Code "1" sends the data to action; any other code
 * goes through PresenterUtils.errorHandle and then errorAction.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

/**
 * Result handler for PresenterMain.userDetail.
 */
internal class UserDetailSuccessHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((VipUserBean?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((Any?) -> Unit)?
) : Function1<BaseResult<VipUserBean>, Unit> {

    override fun invoke(result: BaseResult<VipUserBean>) {
        if (result.code == "1") {
            // This handler dismisses loading only when isHasNet is false. For example,
            // isHasNet=true with isShowState=true leaves loading shown.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            val data = result.data
            // Data of any other type, or null, reaches action as null.
            action?.invoke(if (data is VipUserBean) data else null)
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            // errorAction receives the whole BaseResult, not just its message.
            errorAction?.invoke(result)
        }
    }
}

/*
 * Splits a VipUserBean result by code. "1" counts as success and goes to action. Any other code
 * goes first to errorHandle and then to errorAction with the whole result.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class ResultHandler(private val isHasNet: Boolean, private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val action: ((VipUserBean?) -> Unit)?, private val isToast: Boolean, private val errorAction: ((Any?) -> Unit)?) : (BaseResult<VipUserBean>) -> Unit {

    override fun invoke(result: BaseResult<VipUserBean>) {
        PresenterUtils.run {
            if (result.code == "1") {
                // Loading is dismissed here only when isHasNet is false and a loader was requested
                // through either flag.
                if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
                // action runs even when data is not a VipUserBean, receiving null, so callers must
                // handle a null bean.
                if (result.data is VipUserBean) action?.invoke(result.data as VipUserBean) else action?.invoke(null)
            } else {
                errorHandle(result, isShowState, isOnlyLoading, isToast, this@ResultHandler.mvpView)
                errorAction?.invoke(result)
            }
        }
    }
}

/*
 * Routes a typed BgmBean result: code "1" counts as success and delivers the list to action, while
 * any other code goes to the shared error handler and then errorAction.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.utils.PresenterUtils

/**结果处理订阅关系*/
class PresenterPlayGetAllBgmHandleResult(
        private val isHasNet: Boolean,
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val action: ((List<BgmBean>?) -> Unit)?,
        private val isToast: Boolean,
        private val errorAction: ((baseResult: BaseResult<List<BgmBean>?>) -> Unit)?
) : (BaseResult<List<BgmBean>?>) -> Unit {
    override fun invoke(result: BaseResult<List<BgmBean>?>) {
        if (result.code == "1") {
            // Loading is dismissed here only when isHasNet is false and one of the loading flags
            // is set.
            if (!isHasNet && (isShowState || isOnlyLoading))
                mvpView?.dismissLoading()
            val data = result.data
            // Data that is not a MutableList, including null, reaches action as null.
            if (data is MutableList<*>) {
                action?.invoke(data as MutableList<BgmBean>)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            // errorAction runs only after PresenterUtils.errorHandle has finished.
            errorAction?.invoke(result)
        }
    }
}

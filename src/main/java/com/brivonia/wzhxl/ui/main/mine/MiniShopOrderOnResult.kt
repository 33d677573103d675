/*
 * Routes an order-list result by its code. Code "1" is success and passes the data to action; any
 * other code, including null, goes to PresenterUtils.errorHandle and then to errorAction.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.brivonia.wzhxl.model.WechatOrderBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

/**
 * 请求的返回结果成功，调用相关的逻辑
 */
class MiniShopOrderOnResult(private val isHasNet : Boolean, private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val action : ((List<WechatOrderBean>?) -> Unit)?, private val isToast: Boolean, private val errorAction: ((BaseResult<*>) -> Unit)?) : (BaseResult<List<WechatOrderBean>>) -> Unit {
    override fun invoke(it: BaseResult<List<WechatOrderBean>>) {

        if (it.code == "1") {
            // With isHasNet true, loading stays open here; with it false, loading closes if either
            // display flag is set.
            if (!isHasNet) {
                if (isShowState || isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
            }

            val datas = it.data

            // Null or non-list data reaches action as null, so action must accept null.
            if (datas is MutableList) {
                action?.invoke(datas as List<WechatOrderBean>)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(it)
        }
    }
}

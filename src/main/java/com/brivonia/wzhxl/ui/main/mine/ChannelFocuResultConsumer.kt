/*
 * Delivers a mapped ChannelFocuBean result to the caller. A code of "1" counts as success and
 * passes the bean, or null, to action. Any other code goes through PresenterUtils.errorHandle and
 * then the optional errorAction.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelFocuBean
import com.melrenia.des.utils.PresenterUtils

/**
 * 订阅结果消费者
 */
internal class ChannelFocuResultConsumer(private val isHasNet: Boolean,
                                     private val isShowState: Boolean,
                                     private val isOnlyLoading: Boolean,
                                     private val mvpView: UpdateView?,
                                     private val action: ((ChannelFocuBean?) -> Unit)?,
                                     private val isToast: Boolean,
                                     private val errorAction: ((BaseResult<ChannelFocuBean>) -> Unit)?) : (BaseResult<ChannelFocuBean>) -> Unit {
    override operator fun invoke(t: BaseResult<ChannelFocuBean>) {
        if (t.code == "1") {
            // On success, loading is dismissed here only when isHasNet is false and a loading
            // state was requested; for example, isHasNet=false with isOnlyLoading=true dismisses
            // it.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            val data = t.data
            // Data that is missing or is not a single bean, such as a list from the parser, still
            // calls action, but with null.
            if (data is ChannelFocuBean) {
                action?.invoke(data)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(t, isShowState, isOnlyLoading, isToast, mvpView)
            if (errorAction != null) {
                errorAction.invoke(t)
            }
        }
    }
}

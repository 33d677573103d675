/*
 * Dispatches a typed coupon result by code: "1" means success, which may dismiss loading and calls
 * action with the ChannelFocuBean or with null, while any other code goes to
 * PresenterUtils.errorHandle and then errorAction. It has the same shape as the string bind
 * handler, with a different payload type.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelFocuBean
import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

class ClearCouponResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: Function1<ChannelFocuBean?, Unit>?,
    private val isToast: Boolean,
    private val errorAction: Function1<BaseResult<ChannelFocuBean>, Unit>?
) : Function1<BaseResult<ChannelFocuBean>, Unit> {
    override fun invoke(it: BaseResult<ChannelFocuBean>) {
        if (it.code == "1") {
            // Loading is closed here only when isHasNet is false, e.g. isHasNet=false with
            // isOnlyLoading=true dismisses it.
            if (!isHasNet && (isShowState || isOnlyLoading)) {
                mvpView?.dismissLoading()
            }
            // Any data that is not a ChannelFocuBean, such as a list, reaches action as null.
            if (it.data is ChannelFocuBean) {
                action?.invoke(it.data as ChannelFocuBean)
            } else {
                action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(it, isShowState, isOnlyLoading,
                isToast, mvpView)
            errorAction?.invoke(it)
        }
    }
}

/*
 * Final step for the interest-tags request, which routes a typed result by its code. A code of "1"
 * counts as success and passes the bean to action, or passes null when data is absent or not a
 * bean. Any other code, including null, goes to PresenterUtils.errorHandle and then to
 * errorAction.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.brivonia.wzhxl.model.InteretTagidsBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class InterestTagsResultDispatcher(private val isHasNet: Boolean,
                                           private val isShowState: Boolean,
                                            private val isOnlyLoading: Boolean,
                                            private val mvpView:UpdateView?,
                                            private val action: ((InteretTagidsBean?) -> Unit)?,
                                            private val isToast: Boolean,
                                            private val errorAction:((BaseResult<InteretTagidsBean>) -> Unit)?) :
    (BaseResult<InteretTagidsBean>) -> Unit {
    override fun invoke(result: BaseResult<InteretTagidsBean>) {
        if (result.code == "1") {
            // When isHasNet is true, this step leaves the loading view as it is.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            val infoListBean = result.data
            // Data is null when the mapper found no bean, for example when the body's data was a
            // JSON array, so action receives null in that case.
            if (infoListBean is InteretTagidsBean) {
                action?.invoke(infoListBean)
            }else{
                action?.invoke(null)
            }
        } else {
            // The shared handler runs first, so errorAction sees the result after the view has
            // already been updated.
            PresenterUtils.errorHandle(result,isShowState,isOnlyLoading,isToast,mvpView)
            errorAction?.invoke(result)
        }
    }
}

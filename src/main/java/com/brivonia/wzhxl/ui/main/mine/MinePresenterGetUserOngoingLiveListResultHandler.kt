/*
 * Handles a parsed live-list response, treating code "1" as success. On success it may hide
 * loading and passes the list to action. Any other code goes to PresenterUtils.errorHandle and
 * then to errorAction.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.PresenterUtils

internal class MinePresenterGetUserOngoingLiveListResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((List<LiveinfoBean>?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<List<LiveinfoBean>>) -> Unit)?
) :
    Function1<BaseResult<List<LiveinfoBean>>, Unit> {
    override fun invoke(result: BaseResult<List<LiveinfoBean>>) {
        if (result.code == "1") {
            // Runs only when isHasNet is false and isShowState or isOnlyLoading is true.
            if (!isHasNet && (isShowState || isOnlyLoading)) mvpView?.dismissLoading()
            result.data.let {
                // Only list data reaches action as a list; null or any other data calls action
                // with null, so callers must accept null.
                if (it is MutableList<*>) {
                    @Suppress("UNCHECKED_CAST")
                    action?.invoke(it as MutableList<LiveinfoBean>)
                } else
                    action?.invoke(null)
            }
        } else {
            PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
            errorAction?.invoke(result)
        }
    }

}

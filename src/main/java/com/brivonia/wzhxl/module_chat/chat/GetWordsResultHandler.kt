/*
 * Handles a words-list result. Code "1" counts as success and any other code as failure. On
 * success it may dismiss loading and passes the data to action. On failure it passes the result,
 * display flags and view to PresenterUtils.errorHandle, then calls errorAction. Both action and
 * errorAction are optional and skipped when null.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.WordListBean
import com.melrenia.des.utils.PresenterUtils

private class GetWordsResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((List<WordListBean>?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<List<WordListBean>>) -> Unit)?
) : (BaseResult<List<WordListBean>>) -> Unit {

    override fun invoke(result: BaseResult<List<WordListBean>>) {
        when (result.code) {
            "1" -> {
                // Loading is dismissed here only when isHasNet is false and either flag is set;
                // with isHasNet true this branch never dismisses it.
                if (!isHasNet && (isShowState || isOnlyLoading)) {
                    mvpView?.dismissLoading()
                }
                val data = result.data
                // Only a MutableList reaches action as data; null data, for example, results in
                // action(null).
                if (data is MutableList<WordListBean>) {
                    action?.invoke(data)
                } else {
                    action?.invoke(null)
                }
            }
            else -> {
                // Any code other than exactly "1", such as "0", lands here.
                PresenterUtils.errorHandle(
                    result,
                    isShowState,
                    isOnlyLoading,
                    isToast,
                    mvpView
                )
                errorAction?.invoke(result)
            }
        }
    }
}

/*
 * Routes a mapped BaseResult to success or failure handling. Code "1" is success: string data is
 * passed to action, or null when data is not a string. Any other code goes to
 * PresenterUtils.errorHandle with the display flags and then to errorAction.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class RecallResultHandler(
    private val isHasNet: Boolean,
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val action: ((String?) -> Unit)?,
    private val isToast: Boolean,
    private val errorAction: ((BaseResult<String>) -> Unit)?
) : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        PresenterUtils.run {
            isHasNet.let { hasNet ->
                isShowState.let { showState ->
                    isOnlyLoading.let { onlyLoading ->
                        mvpView.let { view ->
                            action.let { actionString ->
                                isToast.let { toast ->
                                    errorAction.let { errorAction ->
                                        if ("1" == result.code) {
                                            // Loading is dismissed here only when isHasNet is
                                            // false and isShowState or isOnlyLoading is true. For
                                            // example, isHasNet=false with isShowState=true
                                            // dismisses it, while isHasNet=true leaves it shown.
                                            if (hasNet || !(showState || onlyLoading)) {
                                            } else {
                                                view?.dismissLoading()
                                            }
                                            if (result.data is String) {
                                                (result.data as String?).let {
                                                    actionString?.invoke(
                                                        it
                                                    )
                                                }
                                            } else {
                                                actionString?.invoke(null)
                                            }
                                        } else {
                                            // errorHandle runs before errorAction for every code
                                            // other than "1", including a null code.
                                            errorHandle(result, showState, onlyLoading, toast, view)
                                            errorAction?.invoke(result)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

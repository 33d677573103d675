/*
 * Consumer for a parsed (text, result) pair. It passes only the result, the loading and toast
 * flags, and the view to PresenterUtils.errorHandle, and it ignores the first element.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class WechatUserErrorHandle(
        val isShowState: Boolean,
        val isOnlyLoading: Boolean,
        val isToast: Boolean,
        val mvpView: UpdateView?
    ) : (Pair<String, BaseResult<Any>>) -> Unit {

        override fun invoke(it: Pair<String, BaseResult<Any>>) {
            PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
        }
    }

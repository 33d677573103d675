/*
 * Passes the untyped result from a parsed pair to PresenterUtils.errorHandle with the stored flags
 * and view. The raw text in the pair is not used.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class UserinfoExecute2(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val isToast: Boolean,
        private val mvpView: UpdateView?
):Function1<Pair<String, BaseResult<Any>>, Unit> {

    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
    }

}

/*
 * Side-effect step that passes the parsed result, the two loading flags, the toast flag and the
 * view to PresenterUtils.errorHandle. The response string in the pair is not used.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

internal class PreAuthInfoExecute2(private val isShowState: Boolean,
                                   private val isOnlyLoading: Boolean,
                                   private val isToast: Boolean,
                                   private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
    }

}

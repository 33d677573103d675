/*
 * Passes the BaseResult half of a parsed pair to PresenterUtils.errorHandle, together with the
 * mvpView of the presenter given at construction.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils

/** 错误处理 */
class PPresenterLoginFingerOrFaceLoginAsyncError2(private val presenter: WanPresenter<*>) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(result: Pair<String, BaseResult<Any>>) {

        PresenterUtils.errorHandle(result.second, mvpView = presenter.mvpView)

    }
}

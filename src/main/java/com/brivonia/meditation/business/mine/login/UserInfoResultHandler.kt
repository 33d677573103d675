/*
 * Ignores its result and reports login success to the presenter's view, if any, with the bean
 * given at construction.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

class UserInfoResultHandler(private val presenter: LoginPresenter, private val bean: UserInfoBean) : (BaseResult<*>) -> Unit {
    override fun invoke(result: BaseResult<*>) {
        presenter.mvpView?.onLoginSuccess(bean)
    }
}

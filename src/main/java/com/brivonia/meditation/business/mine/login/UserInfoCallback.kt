/*
 * Success callback for a login: it reacts to the VIP status, then reports the captured user info
 * to the presenter's view.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.eventPostMainPage

class UserInfoCallback(private val presenter: LoginPresenter, private val userInfo: UserInfoBean) :
    (VipUserBean?) -> Unit {
    override fun invoke(bean: VipUserBean?) {
        // Status "-1" also posts a main-page event with 0; a null bean skips this step.
        if (bean?.status == "-1") {
            eventPostMainPage(0)
        }
        with(presenter) { mvpView?.onLoginSuccess(userInfo) }
    }
}

/*
 * Forwards a router action from the goods list, with its login and profile-complete flags, to the
 * activity and returns its result.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.ARouterBean

internal class RefreshGoodsListRouterCallback(private val activity: LiveActivity) :
    (Boolean, Boolean, ARouterBean) -> Boolean {
    override fun invoke(
        isLogin: Boolean,
        isUserInfoComplete: Boolean,
        arouterBean: ARouterBean
    ): Boolean {
        return activity.handleRouterAction(isLogin, isUserInfoComplete, arouterBean)
    }
}

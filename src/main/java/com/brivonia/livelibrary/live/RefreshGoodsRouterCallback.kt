/*
 * Forwards a router action from the shown goods item to the activity's router handler and returns
 * its Boolean result.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.ARouterBean

internal class RefreshGoodsRouterCallback(private val activity: LiveActivity) :
    (Boolean, Boolean, ARouterBean) -> Boolean {
    override fun invoke(
        isLogin: Boolean, isUserInfoComplete: Boolean, arouter: ARouterBean
    ): Boolean {
        return activity.handleRouterAction(isLogin, isUserInfoComplete, arouter)
    }
}

package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.ARouterBean

/**
 * Forwards the admin flag, the lecturer flag and the route bean to handleRouterJump, and returns
 * its answer unchanged.
 */
internal class RouterJumpCallback(private val activity: ULiveActivity) :
    (Boolean, Boolean, ARouterBean) -> Boolean {
    override fun invoke(isAdmin: Boolean, isLecturer: Boolean, arouter: ARouterBean): Boolean {
        return activity.handleRouterJump(isAdmin, isLecturer, arouter)
    }

}

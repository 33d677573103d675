/*
 * Turns a three-argument behavior callback into a two-argument one by supplying the bean's route;
 * the not-null assertion throws NullPointerException if the bean or its route is null.
 */
package com.brivonia.livelibrary.widget

import com.brivonia.livelibrary.model.LiveRecommendBean
import com.melrenia.des.common.model.ARouterBean

class LiveWordViewOnGoodJump(
    private val onBehavior: (Boolean, Boolean, ARouterBean) -> Boolean,
    private val liveRecommendBean: LiveRecommendBean?
) : (Boolean, Boolean) -> Boolean {
    override fun invoke(close: Boolean, wechat: Boolean): Boolean {
        return onBehavior.invoke(
            close,
            wechat,
            liveRecommendBean?.route!!
        )
    }
}

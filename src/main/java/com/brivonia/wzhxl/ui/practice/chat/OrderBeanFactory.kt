/*
 * Builds a new OrderInfoBean holding the user read from UserInfoCache at call time, with
 * businessType set to 38.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.OrderInfoBean

internal object OrderBeanFactory : () -> OrderInfoBean {
    override fun invoke(): OrderInfoBean {

        return OrderInfoBean().apply {
            zxUser = UserInfoCache.cachedUser
            businessType = 38
        }
    }
}

/*
 * Each call delegates to UserInfoCache.getCachedUser and returns its possibly null result
 * unchanged.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.UserInfoBean

object LiveWordViewUserInfoBean: () -> UserInfoBean? {

    override fun invoke(): UserInfoBean? {
        return UserInfoCache.getCachedUser()
    }
}

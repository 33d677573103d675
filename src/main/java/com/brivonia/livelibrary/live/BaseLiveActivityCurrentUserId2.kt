/*
 * Supplies the cached user's userKey, or null when no user is cached.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.UserInfoCache

object BaseLiveActivityCurrentUserId2:() -> String?{
    override fun invoke(): String? {
        val bean = UserInfoCache.getCachedUser()
        return bean?.userKey
    }
}

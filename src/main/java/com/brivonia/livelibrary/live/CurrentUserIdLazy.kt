/*
 * Supplies the cached user's key, or null when no user is cached.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.UserInfoCache

internal object CurrentUserIdLazy : () -> String? {
    override fun invoke(): String? = UserInfoCache.getCachedUser()?.userKey
}

package com.brivonia.livelibrary.live

import com.melrenia.des.common.UserInfoCache
import functions.NoArgAction

object BaseLiveActivityCurrentUserId2:NoArgAction<String?>{
    override fun invoke(): String? {
        val bean = UserInfoCache.getCachedUser()
        // Null when no user is cached.
        return bean?.userKey
    }
}

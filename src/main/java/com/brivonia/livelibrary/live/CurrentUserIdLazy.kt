package com.brivonia.livelibrary.live

import com.melrenia.des.common.UserSessionHolder

/**
 * Returns null when no user session is held; otherwise the session's userKey.
 */
internal object CurrentUserIdLazy : () -> String? {
    override fun invoke(): String? = UserSessionHolder.getUserInfo()?.userKey
}

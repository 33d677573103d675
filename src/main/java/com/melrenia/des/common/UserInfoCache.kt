/*
 * Keeps the signed-in user in memory, backed by the BoxManager user box. Reads fill the in-memory
 * copy on demand from the first stored record. saveUser clears the box, then stores the new user
 * only if it has a non-empty userKey.
 */
package com.melrenia.des.common

import app.box.BoxManager
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.spf

object UserInfoCache {
    private const val USER_INFO_KEY = "local_userinfo"

    var cachedUser: UserInfoBean? = null
        /**
         * Renaming the JVM getter avoids a clash with the explicit getCachedUser() function, which
         * would otherwise have the same JVM signature.
         */
        @JvmName("cachedUserValue") get
        private set

    /** The signed-in user, read from the store on first use. */
    fun getCachedUser(): UserInfoBean? {
        loadUser()
        return cachedUser
    }

    /**
     * Queries the box only while nothing is cached. A stored user with an empty userKey is
     * ignored, so the cache stays null and the next call queries again.
     */
    fun loadUser() {
        if (cachedUser == null) {
            if ((BoxManager.getUserInfoBox()?.count() ?: 0L) > 0L) {
                val user = BoxManager.getUserInfoBox()?.query()?.build()?.find()?.firstOrNull()
                if (!user?.userKey.isNullOrEmpty()) {
                    cachedUser = user
                }
            }
        }
    }

    fun saveUser(userInfoBean: UserInfoBean?) {
        // Clearing first leaves the box holding at most the one user written below.
        BoxManager.getUserInfoBox()?.removeAll() // 覆盖式更新
        cachedUser = userInfoBean
        // A null or keyless user leaves the box empty and blanks the local_userinfo entry.
        if (userInfoBean == null) {
            spf.putString(USER_INFO_KEY, "").commit()
        } else {
            if (userInfoBean.userKey.isNullOrEmpty()) {
                cachedUser = null
                spf.putString(USER_INFO_KEY, "").commit()
            } else {
                BoxManager.getUserInfoBox()?.put(userInfoBean)
            }
        }
    }

    fun getUserInfoKey(): String = USER_INFO_KEY
}

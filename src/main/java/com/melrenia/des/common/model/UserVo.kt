/*
 * Holds a user's avatar, creation time, nickname and key, all nullable strings.
 */
package com.melrenia.des.common.model

class UserVo {
    var avatar: String? = null
    var createTime: String? = null
    var nickname: String? = null
    var userKey: String? = null
}

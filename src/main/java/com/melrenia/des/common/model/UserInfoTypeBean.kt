/*
 * Serializable holder for a single nullable talkingUserType string.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class UserInfoTypeBean : Serializable {
    var talkingUserType: String? = null
}

/*
 * Extends UpdateView with a single callback that receives a UserInfoBean.
 */
package com.melrenia.des.common.web

import app.update.UpdateView
import com.melrenia.des.common.model.UserInfoBean

interface UserInfoCallback : UpdateView {

    fun onUserInfo(userInfo: UserInfoBean)
}

/*
 * A shared consumer of user-info results whose invoke does nothing when called.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

object UserInfoIgnore : (BaseResult<UserInfoBean?>) -> Unit {
    override fun invoke(t: BaseResult<UserInfoBean?>) {

    }

}

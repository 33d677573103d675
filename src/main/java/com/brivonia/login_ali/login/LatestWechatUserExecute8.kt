/*
 * Consumer that accepts user results and ignores them, for callers that need no success handling.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

internal object LatestWechatUserExecute8 : Function1<BaseResult<UserInfoBean>, Unit> {
    override fun invoke(result: BaseResult<UserInfoBean>) {

    }
}

/*
 * Success callback that receives a typed WeChat login result and ignores it, so subscribing with
 * it adds nothing on success.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

/**
 * 呼叫成功，不进行其他操作了
 */
internal object LoginByWechatIgnored : (BaseResult<UserInfoBean>) -> Unit {
    override fun invoke(result: BaseResult<UserInfoBean>) {
    }
}

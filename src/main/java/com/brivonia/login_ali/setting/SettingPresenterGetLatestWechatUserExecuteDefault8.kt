/*
 * A no-op user result handler, usable wherever a callback is required but nothing should happen.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

object SettingPresenterGetLatestWechatUserExecuteDefault8 : (BaseResult<UserInfoBean>) -> Unit {

	override fun invoke(it: BaseResult<UserInfoBean>) {}
}

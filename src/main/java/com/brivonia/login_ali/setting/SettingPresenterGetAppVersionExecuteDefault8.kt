/*
 * A no-op result handler, usable wherever a callback is required but nothing should happen.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean

object SettingPresenterGetAppVersionExecuteDefault8 : (BaseResult<APPVersionBean>) -> Unit {

	override fun invoke(it: BaseResult<APPVersionBean>) {}
}

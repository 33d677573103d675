/*
 * Prepares a fetched version bean for the update screen and passes it to onSuccess, or to nothing
 * when the bean is null. It first sets canUpdate when the installed code is lower, then reuses a
 * saved download record if it names the same version and its file still exists.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import java.io.File

internal class SettingPresenterGetAppVersion(private val onSuccess: ((APPVersionBean) -> Unit)?) :
	(APPVersionBean?) -> Unit {
	override fun invoke(it: APPVersionBean?) {
		var lateastbean = it

		// Installed 5 against server 7 with canUpdate false sets it true; a missing server code
		// reads as 0, so it never trips this.
		if (!lateastbean?.canUpdate.toBooleanNonNull() && ARouterUtil.getVersionCode() < lateastbean?.appVersionCode.toIntOrZero()) {
			lateastbean?.canUpdate = true
		}

		var version = spf.getString("spf_version_path", "")
		if (!version.isNullOrEmpty()) {
			// versionCode:filePath
			var arr = version.split(":")
			if (arr.isNotEmpty()) {
				// A record saved for another version is ignored, so an older package file is not
				// attached to this bean.
				if (arr[0].toIntOrZero() == lateastbean?.appVersionCode.toIntOrZero()) {
					if (arr.size >= 2) {
						var p = arr[1]
						if (File(p).exists()) {
							lateastbean?.filePath = arr[1]
							lateastbean?.setLoadprogress(100)
						}
					}
				}
			}
		}

		lateastbean?.let { onSuccess?.invoke(it) }
	}
}

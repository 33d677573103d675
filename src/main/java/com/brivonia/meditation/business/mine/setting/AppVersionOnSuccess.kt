/*
 * Post-processes a fetched version bean. If the server did not flag it as updatable, the installed
 * version code is compared with the bean's and canUpdate may be set. The bean is then passed to
 * the optional callback. A null bean is dropped and the callback is not called.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero

internal class AppVersionOnSuccess(private val onSuccess: ((APPVersionBean) -> Unit)?) : (APPVersionBean?) -> Unit {
    override fun invoke(appVersionBean: APPVersionBean?) {
        // 处理服务器返回的版本信息
        appVersionBean?.let { bean ->
            // 检查是否有新版本
            if (!bean.canUpdate.toBooleanNonNull()) {
                // 如果服务器没有明确标记需要更新，通过版本号比较来判断
                val currentVersionCode = ARouterUtil.getVersionCode()
                // Worked example: installed 12 and server "13" gives 12 < 13, so canUpdate becomes
                // true, while equal codes leave it unchanged.
                val newVersionCode = bean.appVersionCode.toIntOrZero()
                if (currentVersionCode < newVersionCode) {
                    // Sets the flag on the bean itself, so the callback below sees canUpdate as
                    // true.
                    bean.canUpdate = true
                }
            }

            // 如果传递了onSuccess回调，也调用它
            onSuccess?.invoke(bean)
        }
    }
}

/*
 * Success callback that only forwards the LiveConfigBean to the onSuccess function given at
 * construction.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.common.model.LiveConfigBean

/**
 * 成功回调：转发给 [onSuccess]
 */
internal class LauncherVideoConfigSuccess(
    private val onSuccess: (LiveConfigBean) -> Unit
) : (LiveConfigBean) -> Unit {
    override fun invoke(liveConfigBean: LiveConfigBean) {
        onSuccess(liveConfigBean)
    }
}

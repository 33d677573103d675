/*
 * Result callback that ignores every BaseResult it receives, for use where a consumer function is
 * required.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean

/**
 * 空实现
 */
internal object LauncherVideoConfigEmpty : (BaseResult<LiveConfigBean>) -> Unit {
    override fun invoke(liveConfigBeanBaseResult: BaseResult<LiveConfigBean>) {
    }
}

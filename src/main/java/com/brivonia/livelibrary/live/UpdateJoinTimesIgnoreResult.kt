/*
 * Accepts a BaseResult<String> and does nothing with it, so the request data is discarded.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

/**
 * 忽略请求的其他结果
 */
internal object UpdateJoinTimesIgnoreResult : (BaseResult<String>) -> Unit {
  override fun invoke(result: BaseResult<String>) {
    // 忽略请求到的数据
  }
}

/*
 * Swallows any BaseResult passed in, leaving the request outcome entirely unhandled.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

/**
 * 不处理请求返回的结果
 */
object UpdateJoinTimesCheckResult : (BaseResult<*>) -> Unit {
  override fun invoke(it: BaseResult<*>) {
  }
}

/*
 * A no-op callback that accepts a BaseResult<String> and ignores it.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult

object LoginByTelEmptyAction : Function1<BaseResult<String>, Unit> {
  override fun invoke(result: BaseResult<String>) {
  }
}

/*
 * Invokes the callback with the result's data as receiver, or null when no result arrives.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

internal class DismissRoomOnSuccess(private val onSuccess: Any?.() -> Unit) : Function1<BaseResult<String>?, Unit> {
  override fun invoke(param: BaseResult<String>?) {
    onSuccess(param?.data)
  }
}

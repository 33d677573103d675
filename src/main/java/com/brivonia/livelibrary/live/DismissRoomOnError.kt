/*
 * Reports failure by invoking the callback with null as its receiver.
 */
package com.brivonia.livelibrary.live

internal class DismissRoomOnError(private val onSuccess: Any?.() -> Unit) : Function1<Throwable?, Unit> {
  override fun invoke(param: Throwable?) {
    onSuccess(null)
  }
}

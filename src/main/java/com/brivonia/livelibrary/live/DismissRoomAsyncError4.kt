/*
 * Passes the stream's error on to PresenterUtils.onError for shared error handling.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

object DismissRoomAsyncError4 : Function1<Throwable?, Unit> {
  override fun invoke(err: Throwable?) {
    PresenterUtils.onError(err!!)
  }
}

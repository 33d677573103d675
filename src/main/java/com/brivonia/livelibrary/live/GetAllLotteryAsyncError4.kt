/*
 * Forwards the stream's error to PresenterUtils.onError for shared error handling.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.PresenterUtils

object GetAllLotteryAsyncError4 : Function1<Throwable?, Unit> {
  override fun invoke(err: Throwable?) {
    PresenterUtils.onError(err!!)
  }
}

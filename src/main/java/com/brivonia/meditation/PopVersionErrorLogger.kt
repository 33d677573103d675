/*
 * Passes the throwable on to PresenterUtils.onError and requires it to be non-null.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.PresenterUtils

internal object PopVersionErrorLogger: Function1<Throwable?,Unit> {
  override operator fun invoke(e: Throwable?) = PresenterUtils.onError(e!!)
}

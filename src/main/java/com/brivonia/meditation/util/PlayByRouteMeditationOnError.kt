/*
 * Forwards any stream error from the meditation detail request to PresenterUtils.onError.
 */
package com.brivonia.meditation.util

import com.melrenia.des.utils.PresenterUtils

internal object PlayByRouteMeditationOnError: Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) {
    PresenterUtils.onError(it)
  }
}

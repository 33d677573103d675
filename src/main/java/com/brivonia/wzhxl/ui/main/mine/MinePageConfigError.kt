/*
 * Sends every page-config request throwable to PresenterUtils.onError with its default options.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.utils.PresenterUtils

internal object MinePageConfigError : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    PresenterUtils.onError(e)
  }
}

/*
 * A no-argument action that forwards to ARouterUtil.openSettings on each invocation.
 */
package com.melrenia.des.base

import com.melrenia.des.common.arouter.ARouterUtil

internal object OpenSettingsAction: () -> Unit {
  override fun invoke() {
    ARouterUtil.openSettings()
  }

}

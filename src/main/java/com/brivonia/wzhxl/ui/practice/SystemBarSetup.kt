/*
 * Applies the system bar setup to the screen's window when called.
 */
package com.brivonia.wzhxl.ui.practice

import com.melrenia.des.utils.SystemUtil

internal class SystemBarSetup(
  private val compose: PracticeCompose,
) {
  fun applySystemBar() {
    SystemUtil.setSystemBar(compose.window)
  }
}

/*
 * Holds one reusable lazy-list item lambda that draws an empty, full-width, 20 dp tall spacer to
 * leave a vertical gap in a list.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsPageMainKt {
  /**
   * Because it is a val in an object, the lambda is created once and reused wherever it is
   * referenced.
   */
  val `lambda-1` : @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
  }
}

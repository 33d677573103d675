/*
 * Returns the value of whichever State the ref holds at call time, so a swapped element is read.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

private class PercentValueReader(
  private val percent: Ref.ObjectRef<State<Float>>,
) : () -> Float {
  override fun invoke(): Float {
    return percent.element.value
  }
}

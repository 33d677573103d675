/*
 * Collects a Boolean flow; on true it finishes the screen and then resets the view model's finish
 * flag, while false does nothing.
 */
package com.brivonia.wzhxl.ui.practice

import kotlinx.coroutines.flow.FlowCollector

internal class FinishCollector(
  private val compose: PracticeCompose,
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    handleFinish(value)
  }

  suspend fun handleFinish(value: Boolean) {
    if (value) {
      compose.finish()
      PracticeCompose.viewModelOf(compose).resetFinishFlag()
    }
  }
}

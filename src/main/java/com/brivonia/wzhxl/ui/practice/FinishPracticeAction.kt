/*
 * Action whose only step is ending the practice at once through the view model.
 */
package com.brivonia.wzhxl.ui.practice

internal class FinishPracticeAction(
  private val viewModel: PracticeModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.finishPracticeNow()
  }
}

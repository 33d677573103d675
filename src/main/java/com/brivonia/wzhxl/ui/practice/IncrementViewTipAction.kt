/*
 * Private action whose only step is calling incrementViewTip on the view model.
 */
package com.brivonia.wzhxl.ui.practice

private class IncrementViewTipAction(
  private val viewModel: PracticeModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.incrementViewTip()
  }
}

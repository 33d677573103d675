/*
 * Private action that opens the exit dialog by passing true to showExitDialog.
 */
package com.brivonia.wzhxl.ui.practice

private class ShowExitDialogAction(
  private val compose: PracticeCompose,
) : () -> Unit {
  override fun invoke() {
    PracticeCompose.viewModelOf(compose).showExitDialog(true)
  }
}

/*
 * Hides the exit dialog and then finishes the screen.
 */
package com.brivonia.wzhxl.ui.practice

internal class ExitDialogCloseAction(
  private val compose: PracticeCompose,
) : () -> Unit {
  override fun invoke() {
    PracticeCompose.viewModelOf(compose).showExitDialog(false)
    compose.finish()
  }
}

package com.brivonia.wzhxl.ui.practice

private class DialogDismissAction(
  private val compose: PracticeCompose,
) : () -> Unit {
  override fun invoke() {
    // Only hides the dialog, and unlike ExitDialogCloseAction the screen stays open.
    PracticeCompose.viewModelOf(compose).showExitDialog(false)
  }
}

/*
 * Wraps a dismiss callback; the secondary constructor makes it close the given screen's exit
 * dialog.
 */
package com.brivonia.wzhxl.ui.practice

internal class DialogDismissAction(private val onDismissRequest: () -> Unit) : () -> Unit {
  constructor(compose: PracticeCompose) : this({ PracticeCompose.viewModelOf(compose).showExitDialog(false) })

  override fun invoke() {
    onDismissRequest()
  }
}

/*
 * Wraps a confirmation callback as a no-argument action that always passes "1".
 */
package com.brivonia.wzhxl.ui.practice.chat

class ExitPopConfirmYes(private val onConfirmation: (String) -> Unit) : () -> Unit {
  override fun invoke(): Unit {
    onConfirmation("1")
  }
}

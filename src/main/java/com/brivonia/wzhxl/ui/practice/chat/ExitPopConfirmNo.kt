/*
 * Wraps a confirmation callback as a no-argument action that always passes "0".
 */
package com.brivonia.wzhxl.ui.practice.chat

class ExitPopConfirmNo(private val onConfirmation: (String) -> Unit) : () -> Unit {
  override fun invoke(): Unit {
    onConfirmation("0")
  }
}

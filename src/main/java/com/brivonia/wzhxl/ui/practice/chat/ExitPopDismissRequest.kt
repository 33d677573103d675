/*
 * Wraps a dismiss callback as a no-argument action that only forwards the call.
 */
package com.brivonia.wzhxl.ui.practice.chat

class ExitPopDismissRequest(private val onDismissRequest: () -> Unit) : () -> Unit {
  override fun invoke(): Unit {
    onDismissRequest()
  }
}

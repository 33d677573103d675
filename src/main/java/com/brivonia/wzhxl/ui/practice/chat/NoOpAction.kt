/*
 * A shared do-nothing callback for places that require a () -> Unit.
 */
package com.brivonia.wzhxl.ui.practice.chat

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Receives a Boolean flag and ignores it when invoked.
 */
package com.brivonia.wzhxl.ui.main

internal object MessageFlagCallback : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {

    }
}

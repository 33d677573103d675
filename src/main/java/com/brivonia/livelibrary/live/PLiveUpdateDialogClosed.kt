/*
 * Finishes the held activity when invoked, whatever Boolean value it is passed.
 */
package com.brivonia.livelibrary.live

internal class PLiveUpdateDialogClosed(private val activity: PLiveActivity) : ((Boolean) -> Unit) {
    override operator fun invoke(bool: Boolean) {
        activity.finish()
    }
}

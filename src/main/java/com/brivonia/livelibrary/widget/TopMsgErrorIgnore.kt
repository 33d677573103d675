/*
 * Swallows top-message throwables, so a failure there has no effect at all.
 */
package com.brivonia.livelibrary.widget

internal object TopMsgErrorIgnore : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {}
}

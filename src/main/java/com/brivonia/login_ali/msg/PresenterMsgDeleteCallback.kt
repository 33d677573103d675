/*
 * Adapts a String callback to an Any-typed one, passing the value through unchanged.
 */
package com.brivonia.login_ali.msg

internal class PresenterMsgDeleteCallback(private val onSuccess: (Any?) -> Unit) : Function1<String?, Unit> {
	override fun invoke(it: String?) {
		onSuccess.invoke(it)
	}
}

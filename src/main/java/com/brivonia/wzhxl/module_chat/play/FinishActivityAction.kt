/*
 * Exposes the activity's finish call as a no-argument function value.
 */
package com.brivonia.wzhxl.module_chat.play

internal class FinishActivityAction(
    private val activity: PraticeFreebackActivity
) : () -> Unit {
    override fun invoke() = activity.finish()
}

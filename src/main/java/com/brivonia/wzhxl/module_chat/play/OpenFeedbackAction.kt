/*
 * Click action that starts PraticeFreebackActivity from the given activity with an explicit intent
 * that carries no extras.
 */
package com.brivonia.wzhxl.module_chat.play

import android.content.Intent

internal class OpenFeedbackAction(
    private val activity: PraticeResultActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(Intent(activity, PraticeFreebackActivity::class.java))
    }
}

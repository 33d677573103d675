/*
 * Click handler that opens the PraticeChatPostCompose activity with an explicit intent carrying no
 * extras.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.content.Intent

internal class OnPostClick(private val activity: PraticeChatManageCompose) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, PraticeChatPostCompose::class.java)
        activity.startActivity(intent)
    }
}

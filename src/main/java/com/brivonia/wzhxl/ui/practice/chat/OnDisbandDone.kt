/*
 * Completion callback that marks the shared chat data as errored and finishes the activity.
 */
package com.brivonia.wzhxl.ui.practice.chat

internal class OnDisbandDone(private val activity: PraticeChatManageCompose) : (String) -> Unit {
    override fun invoke(it: String) {
        PraticeChatData.loadError = true
        activity.finish()
    }
}

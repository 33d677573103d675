package com.brivonia.wzhxl.module_chat.chat.talk

private class SuicideIdeaChoice(private val activity: TChatActivity): (Int) -> Unit {
    override fun invoke(index: Int) {
        // Only index 2 opens the client page; other indexes are ignored.
        if (index == 2) {
            TChatActivity.openClientPage(activity)
        }
    }
}

/*
 * On each call, runs the exit callback, then posts a JsPracticeBean named as a practice-abort
 * event through eventPost with 1500.
 */
package com.brivonia.wzhxl.ui.practice

import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.utils.eventPost

internal class DialogExitAction(private val onExit: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The caller's exit handling runs before the event is posted.
        onExit()
        eventPost(1500, JsPracticeBean().apply {
            name = "dptrain-practice-abort"
        })
    }
}

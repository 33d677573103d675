/*
 * Function object that calls onExit, then posts the same "dptrain-practice-abort" JsPracticeBean
 * through eventPost(1500, ...) as the cool-down action.
 */
package com.brivonia.wzhxl.ui.practice

import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.utils.eventPost

private class ExitAction(
    private val onExit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onExit.invoke()
        val bean = JsPracticeBean()
        bean.name = "dptrain-practice-abort"
        eventPost(1500, bean)
    }
}

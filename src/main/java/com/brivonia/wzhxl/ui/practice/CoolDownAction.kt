/*
 * Function object that runs the cool-down callback, then posts a JsPracticeBean named
 * "dptrain-practice-abort" through eventPost with 1500.
 */
package com.brivonia.wzhxl.ui.practice

import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.utils.eventPost

private class CoolDownAction(
    private val onCoolDown: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The callback runs first, so if it throws, no event is posted.
        onCoolDown.invoke()
        val bean = JsPracticeBean()
        bean.name = "dptrain-practice-abort"
        eventPost(1500, bean)
    }
}

/*
 * Returns 140 dp converted by dip using the given view's context.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.utils.dip

class LiveWordViewTopHeight(private val liveWordView:LiveWordView): () -> Int {
    override fun invoke(): Int {
        return dip(liveWordView.context, 140)
    }
}

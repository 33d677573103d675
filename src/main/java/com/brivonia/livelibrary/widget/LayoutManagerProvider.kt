/*
 * Builds a new MyLinearLayoutManager on each call, using the context of the given LiveWordView.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.widget.views.MyLinearLayoutManager

internal class LayoutManagerProvider(private val liveWordView: LiveWordView) :
	() -> MyLinearLayoutManager {
	override fun invoke(): MyLinearLayoutManager = MyLinearLayoutManager(liveWordView.context)
}

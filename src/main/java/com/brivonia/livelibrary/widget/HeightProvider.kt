/*
 * Gives the view's height as 140 dip, converted using its context.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.utils.dip

internal class HeightProvider(private val liveWordView: LiveWordView) : () -> Int {
	override fun invoke(): Int = liveWordView.context.dip(140)
}

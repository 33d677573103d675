/*
 * Callback that reports a new text selection as its start and end offsets.
 */
package com.melrenia.des.widget.listeners

interface OnSelectionChangedListener {

    fun onSelectionChanged(selStart: Int, selEnd: Int)
}

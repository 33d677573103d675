/*
 * Adapts TextWatcher so that subclasses implement only a String-based afterTextChanged; the before
 * and on-change callbacks do nothing.
 */
package com.melrenia.des.widget.listeners

import android.text.Editable
import android.text.TextWatcher

abstract class OnTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // Converts the Editable to a String and dispatches it to the abstract overload.
        afterTextChanged(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    abstract fun afterTextChanged(s: String)

}

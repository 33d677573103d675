/*
 * An EditText that reports every selection change to an optional OnSelectionChangedListener. Its
 * setSelection(Int) returns normally even when the base call throws.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.melrenia.des.widget.listeners.OnSelectionChangedListener

class SelectEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var selectionChangedListener: OnSelectionChangedListener? = null

    /**
     * The listener receives the view's current selectionStart and selectionEnd, read after super
     * has run, not the parameters.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val selectionChangedListener = this.selectionChangedListener
        if (selectionChangedListener != null) {
            if (selectionChangedListener != null) selectionChangedListener.onSelectionChanged(
                selectionStart,
                selectionEnd
            )
        }
    }

    /**
     * 获取自定义的一些 文字选择 状态
     * @param listener OnSelectionChangedListener?
     */
    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener?) {
        // Passing null removes the listener, and only one listener is held at a time.
        selectionChangedListener = listener
    }


    override fun setSelection(index: Int) {
        // Any exception from the base call, for example an index beyond the text length, is caught
        // and ignored, so callers never see it.
        try {
            super.setSelection(index)
        } catch (e: Exception) {

        }
    }

}

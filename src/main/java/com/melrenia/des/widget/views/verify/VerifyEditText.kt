package com.melrenia.des.widget.views.verify

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * The verification-code input: one digit per box, each box underlined (the next box to fill in
 * the focus colour). The layout's android:maxLength gives the box count (4 without one). The
 * listener hears every change with the code typed so far.
 */
class VerifyEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val count: Int = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: 4
    private var lineDefaultColor = Color.parseColor("#FFE7EAEE")
    private var lineFocusColor = Color.parseColor("#FF408BFB")
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * resources.displayMetrics.density }
    private var listener: ((VerifyEditText, String) -> Unit)? = null

    /** The code typed so far. */
    val content: String get() = text?.toString().orEmpty()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(count))
        gravity = Gravity.START or Gravity.CENTER_VERTICAL // digit i in box i
        isCursorVisible = false
        background = null
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidate()
                listener?.invoke(this@VerifyEditText, s?.toString().orEmpty())
            }
        })
    }

    fun setInputCompleteListener(listener: (VerifyEditText, String) -> Unit) {
        this.listener = listener
    }

    fun setLineDefaultColor(color: Int) {
        lineDefaultColor = color
        invalidate()
    }

    fun setLineFocusColor(color: Int) {
        lineFocusColor = color
        invalidate()
    }

    /** Shows the caret with this drawable (Android 10 and later draw it; earlier ones keep the default). */
    fun setmCursorDrawable(drawable: Int) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) setTextCursorDrawable(drawable)
        isCursorVisible = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The digits spread over the boxes.
        val box = w.toFloat() / count
        letterSpacing = if (textSize > 0) (box - textSize * 0.6f) / textSize else 0f
        // The spacing follows each digit: the first one starts half a gap in, so each sits in the middle of its box.
        setPadding(((box - textSize * 0.6f) / 2).toInt(), paddingTop, 0, paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val box = width.toFloat() / count
        val gap = box * 0.15f
        val y = height - linePaint.strokeWidth
        for (i in 0 until count) {
            linePaint.color = if (i == content.length && isFocused) lineFocusColor else lineDefaultColor
            canvas.drawLine(i * box + gap, y, (i + 1) * box - gap, y, linePaint)
        }
    }
}

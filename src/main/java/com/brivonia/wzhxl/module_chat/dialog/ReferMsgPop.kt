/*
 * Shows a message's spannable text in a full-screen, transparent dialog that closes on a plain tap
 * but lets a tap on a clickable span run that span instead. The touch listener passes each event
 * to handleSpanTouch, which maps the touch to a text offset and fires the span on release. The
 * click, long-click and touch listeners share the longPressed and spanTouched flags, and
 * longPressed decides whether a release dismisses the dialog.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.databinding.DialogReferMsgBinding
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.widget.dialog.BaseDialog

class ReferMsgPop(private var item: SpannableStringBuilder) : BaseDialog() {
    /**
     * Set by a long press or by a DOWN on a span; while it is true, neither a touch release nor a
     * click dismisses the dialog.
     */
    private var longPressed = false
    private var spanTouched = false

    override fun getLayout(): Int = R.layout.dialog_refer_msg


    override fun initView(view: View?) {
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        view?.let {
            val messageBinding = DialogReferMsgBinding.bind(it)
            messageBinding.tvReferMsg.setOnClickListener{
                if (!longPressed)
                    dismiss()
                longPressed = false
                spanTouched = false
            }

            // Returning false leaves the press unconsumed, so the click listener still runs on
            // release, sees longPressed and resets the flags instead of dismissing.
            messageBinding.tvReferMsg.setOnLongClickListener {
                longPressed = true
                LogUtils.logd("tvReferMsg setOnLongClickListener")

                false
            }
            messageBinding.tvReferMsg.setOnTouchListener { v, event ->
                val buffer = messageBinding.tvReferMsg
                val m: Spannable = item
                val actionPerformed: Boolean = handleSpanTouch(
                    buffer,
                    m,
                    event
                )

                // A DOWN on a span sets longPressed so the matching UP keeps the dialog open; a
                // DOWN elsewhere leaves it unchanged, so the UP dismisses.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!longPressed)
                        longPressed = actionPerformed
                    spanTouched = actionPerformed
                } else if (event.action == MotionEvent.ACTION_UP) {
                    if (!longPressed)
                        dismiss()
                    if (actionPerformed) {
                        // keep the dialog open for the click on the span, then reset
                        it.postDelayed({
                            longPressed = false
                        }, 500)
                    }

                }


                // Returning false lets the TextView continue its own touch handling, which is what
                // triggers the click and long-click listeners.
                false
            }



            messageBinding.tvReferMsg.requestFocus()
            messageBinding.tvReferMsg.text = item
        }
    }

    override fun onResume() {
        super.onResume()
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val style = STYLE_NO_TITLE

        // Set in onCreate so the no-title, full-screen style is in place when the dialog is built.
        setStyle(style, R.style.dialog_full)
    }

    override fun setWindows() {
        dialog?.window?.let { window->
            window.setGravity(Gravity.CENTER)
            // remove DecorView All Padding
            window.decorView?.setPadding(0, 0, 0, 0)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun handleSpanTouch(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action: Int = event.getAction()
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Converts view coordinates to layout coordinates: a touch at x=50 with 16px total
            // left padding and no scroll gives x=34.
            var x: Int = event.getX().toInt()
            var y: Int = event.getY().toInt()
            x -= widget.getTotalPaddingLeft()
            y -= widget.getTotalPaddingTop()
            x += widget.getScrollX()
            y += widget.getScrollY()
            val layout: Layout = widget.getLayout()
            val line: Int = layout.getLineForVertical(y)
            val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
            val link: Array<ClickableSpan> = buffer.getSpans(off, off, ClickableSpan::class.java)
            // A hit returns true on both DOWN and UP, but only UP invokes the first span at that
            // offset; other actions return false.
            if (link.size != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget)
                }
                return true
            }
        }
        return false
    }
}

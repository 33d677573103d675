package com.melrenia.des.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The app's dialogs: a DialogFragment of getLayout() on a clear window as wide as the screen;
 * initView binds the inflated view.
 */
abstract class BaseDialog : DialogFragment() {
    abstract fun getLayout(): Int

    open fun initView(view: View?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /** Called when the dialog dismisses. */
    open var onDismissListeners: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListeners = listener
    }

    override fun onStart() {
        super.onStart()
        setWindows()
    }

    /** Lays out the dialog's window: clear and as wide as the screen unless a dialog changes it. */
    open fun setWindows() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismissListeners?.invoke()
    }

    /** Shows the dialog unless there is no manager or its state is already saved. */
    fun show(manager: FragmentManager?) {
        if (manager != null && !manager.isStateSaved) show(manager, javaClass.simpleName)
    }
}

/*
 * A popup binder that leaves the view as it is, for popups that need no styling or listeners.
 */
package com.brivonia.meditation.business.play

import android.view.View
import com.melrenia.des.widget.dialog.BasePopupWindow

internal object FocusPopupNoop : (View?, BasePopupWindow) -> Unit {
    override fun invoke(view: View?, popupWindow: BasePopupWindow) {
    }
}

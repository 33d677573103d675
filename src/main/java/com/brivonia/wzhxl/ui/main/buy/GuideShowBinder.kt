package com.brivonia.wzhxl.ui.main.buy

import android.view.View
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * Binder for guides that need no click handling.
 */
object GuideShowBinder : (View?, BasePopupWindow) -> Unit {
    override fun invoke(view: View?, pop: BasePopupWindow) {
        // Nothing to bind on this guide view
    }
}
